// Stand-in for the Hyphenate (Easemob) IM SDK 3.9.x (io.hyphenate:hyphenate-chat needs its native
// libraries and Easemob's servers): base type of a message body.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
