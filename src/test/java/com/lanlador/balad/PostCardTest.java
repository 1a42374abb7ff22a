/*
 * Drives a post card in the feed through its like, share, link and business-name taps, checking
 * both what the card shows and what the backend stores. setUp resets the backend, adds a business
 * and post 1, and saves a login before any screen is built. tearDown waits until the screens'
 * requests have been delivered, so no answer lands in the next test. feed() builds a new
 * Posts_MainActivity each time, so a second call reloads the post from the backend; card() takes
 * the view of that feed's first row.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.text;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Jobs 4, 5 and 6 of issue 6: a post card's like, share and business buttons. */
@RunWith(RobolectricTestRunner.class)
public class PostCardTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        MyPostsTest.business(1, 9, "مخبز الأمل");
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("ali", "pw", 1, 7, "0");
        FeedTest.post(1, "خبز طازج");
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    private static Posts_MainActivity feed() {
        return Robolectric.buildActivity(Posts_MainActivity.class).setup().get();
    }

    private static View card(Posts_MainActivity feed) {
        // Position 0 is the only post set up. findViewHolderForAdapterPosition gives null when
        // that row is not laid out, so a feed that has not shown its post fails here.
        return FeedTest.posts(feed, 1).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aLikeAndAnUnlikeAreKeptByTheBackend() {
        View card = card(feed());
        // The card starts unliked, with a count of 3: one like makes it 4, and one unlike brings
        // it back to 3.
        assertEquals("🤍", text(card, R.id.like_btn));
        card.findViewById(R.id.like_btn).performClick();
        // The heart and the count change during the click itself, with no main-looper run in
        // between, so they do not wait for the server.
        assertEquals("❤️", text(card, R.id.like_btn));
        assertEquals("4", text(card, R.id.custom_likesCount_Count));
        // The count is stored only when the request's answer arrives, which needs the main looper
        // to run, hence the wait.
        waitUntil("the like stored", () -> Backend.find("posts", "id", 1).optInt("likes_Count") == 4);

        TestSupport.clearCache(); // the heart now comes from the server alone
        Posts_MainActivity feed = feed();
        // The feed loads the heart asynchronously, so the test waits for it before it reads the
        // card again.
        waitUntil("the liked heart", () -> "❤️".equals(text(card(feed), R.id.like_btn)));
        View again = card(feed);
        assertEquals("4", text(again, R.id.custom_likesCount_Count));
        again.findViewById(R.id.like_btn).performClick();
        assertEquals("🤍", text(again, R.id.like_btn));
        assertEquals("3", text(again, R.id.custom_likesCount_Count));
        waitUntil("the like removed", () -> Backend.find("posts", "id", 1).optInt("likes_Count") == 3);
        // An empty likes table shows that the unlike deleted the like's row as well as lowering
        // the counter.
        assertTrue(Backend.rows("likes").isEmpty());
    }

    @Test
    public void shareSendsThePostsTitleAndLink() {
        Posts_MainActivity feed = feed();
        card(feed).findViewById(R.id.Sharing_posts_btn).performClick();
        Intent chooser = shadowOf(feed).getNextStartedActivity();
        // The share tap opens a chooser that wraps an ACTION_SEND intent, and the shared text
        // carries the post's title and its detail link with id 1.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("خبز طازج"));
        assertTrue(shared.contains("https://app-backend.example/api/post_detail.php?id=1"));
    }

    @Test
    public void aWebAddressWithoutSchemeInThePostTextOpensOverHttp() {
        // The post's text is changed before the feed is built, so the card loads a web address
        // that has no scheme.
        Backend.put(Backend.find("posts", "id", 1), "post_text", "زورونا www.example.org");
        Posts_MainActivity feed = feed();
        TextView text = card(feed).findViewById(R.id.custom_post_text_tv);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The first clickable span in the text opens the address with http added in front.
        assertEquals("http://www.example.org", shadowOf(feed).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAdapterMadeFromABusinessListLaysOutEmpty() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new PostAdapter(list.getContext(), new ArrayList<>()));
        // The list is not attached to a window, so it is measured and laid out by hand. No child
        // after layout means that an empty list binds no row and does not throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void theBusinessNameOpensThatBusiness() {
        Posts_MainActivity feed = feed();
        card(feed).findViewById(R.id.business_name_tv).performClick();
        Intent open = shadowOf(feed).getNextStartedActivity();
        assertEquals(Business_View_Activity.class.getName(), open.getComponent().getClassName());
        // The business name opens Business_View_Activity with the id of the post's business, 1.
        assertEquals(1, open.getIntExtra("business_id", -1));

        // Picasso.get() takes its context from PicassoProvider, and Robolectric does not create
        // that provider by itself, so it is set up before the business screen loads its images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Business_View_Activity business = Robolectric.buildActivity(Business_View_Activity.class, open).setup().get();
        TextView name = business.findViewById(R.id.et_business_trade_name);
        // The business screen fetches the business from the backend, so the test waits until its
        // trade name shows.
        waitUntil("the business shown", () -> "مخبز الأمل".equals(name.getText().toString()));
    }
}
