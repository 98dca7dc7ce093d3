// Stand-in for the app's customised EaseUI module (com.hyphenate.easeui, a copied Easemob UI library
// that is not in the project and is not served in this shape): a big expression (sticker) of the input
// menu's expression panel. The app only names the type; the stand-in menu has no such panel.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
}
