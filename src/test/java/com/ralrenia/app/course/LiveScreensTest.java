/*
 * Robolectric tests for the live room and its end screen, fed by the recorded StubServer with the
 * "course" fixtures and the login token "tok". Opening live 201 puts the audience fragment under
 * the tag live_audience. Tests click its controls, find dialog fragments by tag in that fragment's
 * child manager, and check the last recorded request. One test feeds a chat room message straight
 * into the fragment's private listener by reflection. signOutOfIm runs after every test.
 */
package com.ralrenia.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralrenia.app.AppTest;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.LiveEndActivity;
import com.ralrenia.app.ui.activity.livePlayActivity;
import com.ralrenia.app.ui.fragment.LiveBaseFragment;
import com.ralrenia.stub.StubServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest extends AppTest {

    /** The IM sign-in is process-wide: a test that signs in must not hand it to the next. */
    @After
    public void signOutOfIm() {
        EMClient.getInstance().logout(false);
    }

    /** A live course opens the live room: the host shows in the overlay, 签到 signs in, 举报 reports the room. */
    @Test
    public void liveRoomShowsHostSignsInAndReports() throws Exception {
        serve("course");
        login("tok");
        // id is an int extra; the room loads from /v2/live/201 and shows the host name.
        livePlayActivity activity = start(livePlayActivity.class, new Intent().putExtra("id", 201));
        Fragment room = activity.getSupportFragmentManager().findFragmentByTag("live_audience");
        assertTrue(texts(room.getView()).contains("王老师"));
        assertTrue(paths().contains("/v2/live/201"));
        room.getView().findViewById(R.id.qiandao).performClick();
        settle();
        StubServer.Recorded sign = server.requests().get(server.requests().size() - 1);
        assertEquals("/v2/live/sign/201", sign.path());
        // xToken is the token the request carried, which must be the one given to login.
        assertEquals("tok", sign.xToken);

        room.getView().findViewById(R.id.zhibo_jubao).performClick();
        settle();
        // The report dialog lives in the room fragment's child manager, not the activity's.
        DialogFragment report = (DialogFragment) room.getChildFragmentManager().findFragmentByTag("LiveJuBaoDialog");
        RecyclerView reasons = report.getDialog().findViewById(R.id.rv_yunqiaobi);
        // Checking the reason at adapter position 1 and confirming sends type 5 with the room id
        // 201 as sourceId.
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_jubao).performClick();
        report.getDialog().findViewById(R.id.tv_enter).performClick();
        settle();
        StubServer.Recorded sent = server.requests().get(server.requests().size() - 1);
        assertEquals("/v2/user_accusation/", sent.path());
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"type\":5") && sent.bodyText().contains("\"sourceId\":201"));
    }

    /** A like message from the room draws a bounded number of hearts, however large its count. */
    @Test
    public void roomLikeWithAHugeCountDrawsABoundedNumberOfHearts() throws Exception {
        serve("course");
        login("tok");
        livePlayActivity activity = start(livePlayActivity.class, new Intent().putExtra("id", 201));
        LiveBaseFragment room = (LiveBaseFragment) activity.getSupportFragmentManager().findFragmentByTag("live_audience");
        // Both fields are private to LiveBaseFragment and are read by reflection, so renaming
        // either makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field roomId = LiveBaseFragment.class.getDeclaredField("chatroomId");
        java.lang.reflect.Field presenter = LiveBaseFragment.class.getDeclaredField("presenter");
        roomId.setAccessible(true);
        presenter.setAccessible(true);
        // The like carries a count of 5000 in its text and is addressed to the room's own id.
        EMMessage like = EMMessage.createTxtSendMessage("点赞×5000", (String) roomId.get(room));
        like.setChatType(EMMessage.ChatType.ChatRoom);
        // Called on the main thread, so the hearts are drawn at once; settling would let them float away.
        ((EMMessageListener) presenter.get(room)).onMessageReceived(Collections.singletonList(like));
        // The hearts are children of periscope_layout; even with 5000 in the message there must be
        // at least 1 and at most 20.
        int hearts = ((ViewGroup) room.getView().findViewById(R.id.periscope_layout)).getChildCount();
        assertTrue(String.valueOf(hearts), hearts > 0 && hearts <= 20);
    }

    /** A live that has ended opens the end screen: the host, recommended lives, and 关注 follows the host. */
    @Test
    public void endedLiveShowsSummaryAndFollowsHost() throws Exception {
        serve("course");
        login("tok");
        // Live 202 has ended, so on open the activity starts LiveEndActivity and finishes itself.
        livePlayActivity live = start(livePlayActivity.class, new Intent().putExtra("id", 202));
        Intent end = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveEndActivity.class.getName(), end.getComponent().getClassName());
        assertTrue(live.isFinishing());

        LiveEndActivity activity = start(LiveEndActivity.class, end);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("直播已结束", "李老师", "楷书直播答疑")));
        // The end screen loads its figures from /v2/live/202/finish_statistics.
        assertTrue(paths().contains("/v2/live/202/finish_statistics"));
        activity.findViewById(R.id.tv_guanzhu_button).performClick();
        settle();
        StubServer.Recorded follow = server.requests().get(server.requests().size() - 1);
        // Following sends the host's user_id 78 in the query, and the button label changes once
        // the reply is handled.
        assertEquals("/v2/follow?user_id=78", follow.pathAndQuery);
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.tv_guanzhu_button)).getText().toString());
    }

    /** The room's member list: 已关注 on a followed member, confirmed, unfollows that member. */
    @Test
    public void memberListUnfollowsFollowedMember() throws Exception {
        serve("course");
        login("tok");
        EMClient.getInstance().login("hx5", "pw", null); // the IM sign-in that follows the app's login
        livePlayActivity activity = start(livePlayActivity.class, new Intent().putExtra("id", 201));
        Fragment room = activity.getSupportFragmentManager().findFragmentByTag("live_audience");
        // Clicking the audience count opens the member dialog, found by tag in the room's child
        // manager.
        room.getView().findViewById(R.id.audience_num).performClick();
        settle();
        DialogFragment members = (DialogFragment) room.getChildFragmentManager().findFragmentByTag("RoomUserManagementDialog");
        RecyclerView list = members.getDialog().findViewById(R.id.rv_newdetial_comment);
        assertTrue(texts(list).containsAll(Arrays.asList("赵同学", "钱同学")));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_guanzhu).performClick();
        // The first member is already followed, so clicking its follow button asks for
        // confirmation; tv_camera in the latest dialog confirms and sends a cancel for user_id 81.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        settle();
        assertEquals("/v2/follow/cancel?user_id=81", server.requests().get(server.requests().size() - 1).pathAndQuery);
    }
}
