/*
 * Robolectric tests follow the path from the My activities list to one business's posts. A button
 * on a MyBusiness_Activity card opens MyPostsActivity. That screen lists only that business's
 * posts, and each card opens its post in Post_Add_View_Activity or opens its business. setUp seeds
 * two businesses owned by clients 7 and 9 and logs in as client 7, so My activities shows just one
 * card. The helpers seed businesses, tap a card button and wait for the post list to fill.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.text;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Job 7 of issue 6: a business's posts, from My activities, each card opening its post. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        business(1, 7, "مخبز الأمل");
        business(2, 9, "مكتبة النور");
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("ali", "pw", 1, 7, "0");
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    static void business(int id, int clientId, String tradeName) {
        JSONObject b = Backend.put(Backend.put(new JSONObject(), "id", id), "trade_name", tradeName);
        // Both owner fields are set to the same client, so the business is listed for that client
        // whichever field the list reads.
        Backend.put(Backend.put(b, "client_id", clientId), "reg_clientID", clientId);
        Backend.insert("businesses", Backend.put(Backend.put(b, "mob", "0911111111"), "delivery_radius", ""));
    }

    /** My activities (the user's businesses), with the first card's button tapped. */
    static Intent tapOnMyBusiness(int button) {
        MyBusiness_Activity mine = Robolectric.buildActivity(MyBusiness_Activity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView_client);
        // The wait also needs the row laid out and bound to the right name, because the count can
        // change before the first view holder exists.
        waitUntil("my business", () -> list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null
                && "مخبز الأمل".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.custom_business_trade_name)));
        // Taps the given button on the only card and returns the intent it started.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
        return shadowOf(mine).getNextStartedActivity();
    }

    static RecyclerView posts(MyPostsActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recyclerView_post);
        // An empty list has no row at position 0, so the holder check applies only when posts are
        // expected.
        waitUntil(count + " posts", () -> list.getAdapter().getItemCount() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    @Test
    public void listsTheBusinesssPostsAndACardOpensItsPostForEditing() {
        FeedTest.post(1, "خبز");
        FeedTest.post(2, "كعك");
        // Post 3 is moved to the second business, so the screen must leave it out and show 2
        // posts.
        Backend.put(FeedTest.post(3, "دفاتر"), "business_id", 2);
        Intent open = tapOnMyBusiness(R.id.view_posts_ptn);
        assertEquals(MyPostsActivity.class.getName(), open.getComponent().getClassName());

        MyPostsActivity screen = Robolectric.buildActivity(MyPostsActivity.class, open.putExtra("ClientID", "7")).setup().get();
        RecyclerView list = posts(screen, 2);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // Card 0 is post 2, and its date shows only the day, without the time the feed shows. Post
        // 2's day is 2 % 9 + 1 = 3.
        assertEquals("◉ كعك :", text(card, R.id.custom_post_title_tv));
        assertEquals("2024-05-03", text(card, R.id.custom_post_date));
        assertEquals("مخبز الأمل", text(card, R.id.business_name_tv));

        card.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Post_Add_View_Activity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the post id, the trade name and the client id passed in the
        // ClientID extra.
        assertEquals(2, edit.getIntExtra("post_id", -1));
        assertEquals("مخبز الأمل", edit.getStringExtra("trade_name"));
        assertEquals("7", edit.getStringExtra("client_id"));

        // the card's business name opens the business from this screen too
        card.findViewById(R.id.business_name_tv).performClick();
        assertEquals(Business_View_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
