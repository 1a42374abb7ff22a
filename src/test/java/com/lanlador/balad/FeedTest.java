/*
 * Robolectric tests drive the feed screen, Posts_MainActivity, against the in-process Backend and
 * check its post cards, paging, the open counter, the local post cache and the ads banner. setUp
 * resets the backend, adds business 1 (whose trade name every post card shows) and stores a login.
 * Each test then seeds rows, builds the activity and polls with waitUntil until the asynchronous
 * loads reach the adapters. tearDown lets the screens finish between tests. MyPostsTest reuses the
 * post() helper.
 */
package com.lanlador.balad;

import static com.lanlador.balad.TestSupport.row;
import static com.lanlador.balad.TestSupport.text;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** Job 1 of issue 6: the live feed, its cards, paging, opens and the ads banner. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        // The backend is reset before any row is added, so rows from an earlier test can't reach
        // this one.
        TestSupport.freshBackend();
        Backend.insert("businesses", Backend.put(Backend.put(new JSONObject(), "id", 1), "trade_name", "مخبز الأمل"));
        // Stores a session before any screen is built, so every feed built in these tests has a
        // login to act with.
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("ali", "pw", 1, 7, "0");
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    /**
     * Inserts one post for business 1, with its text and date derived from the arguments. It
     * returns the row from Backend.insert, which carries the id and can be edited further, as
     * MyPostsTest does.
     */
    static JSONObject post(int id, String title) {
        JSONObject p = new JSONObject();
        Backend.put(p, "id", id);
        Backend.put(p, "business_id", 1);
        Backend.put(p, "title", title);
        Backend.put(p, "post_text", "نص " + title);
        Backend.put(p, "classification", "عروض");
        // Gives a single-digit day that is always valid: id % 9 + 1 runs from 1 to 9. For example,
        // id 12 gives 12 % 9 + 1 = 4, which is the day asserted on the first card.
        Backend.put(p, "post_date", "2024-05-0" + (id % 9 + 1) + " 10:00:00");
        Backend.put(p, "likes_Count", 3);
        return Backend.insert("posts", p);
    }

    /** The view shows a loaded photo: neither empty, nor a placeholder colour, nor the error icon. */
    static boolean showsPhoto(ImageView view) {
        Drawable d = view.getDrawable();
        // A crossfading image sits in a TransitionDrawable; layer 1 is the image being faded to,
        // so that layer is the one checked.
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        // A placeholder colour is not a BitmapDrawable and fails the first test. Robolectric's
        // shadow bitmap records where it was made from, so a bitmap built from the balad_main_ic
        // resource is rejected too.
        return d instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) d).getBitmap()).getDescription().contains("balad_main_ic");
    }

    static RecyclerView posts(Posts_MainActivity feed, int count) {
        RecyclerView list = feed.findViewById(R.id.recyclerView_post);
        // Waits for exactly count items, not at least count, so a page that loaded more than
        // expected also makes the wait fail.
        waitUntil(count + " posts", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void showsTheServersPostsPagesOnAtTheEndAndCountsEachOpenOnce() {
        for (int i = 1; i <= 12; i++) post(i, "عنوان " + i);
        // Only post 12 gets an image, and the same file name is stored under post_upload, so only
        // the first card should show a photo.
        Backend.put(Backend.find("posts", "id", 12), "img_scr", "post_12.jpg");
        Backend.putFile("post_upload/post_12.jpg", PostScreensTest.IMAGE);
        Posts_MainActivity feed = Robolectric.buildActivity(Posts_MainActivity.class).setup().get();
        // Of the 12 posts, the first load is expected to show 10; the last 2 come only after
        // paging.
        RecyclerView list = posts(feed, 10);

        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // The card decorates the title, adding the bullet in front and " :" after it.
        assertEquals("◉ عنوان 12 :", text(card, R.id.custom_post_title_tv));
        assertEquals("نص عنوان 12", text(card, R.id.custom_post_text_tv));
        assertEquals("عروض", text(card, R.id.classification_tv));
        assertEquals("مخبز الأمل", text(card, R.id.business_name_tv));
        assertEquals("3", text(card, R.id.custom_likesCount_Count));
        assertEquals("2024-05-04 10:00:00", text(card, R.id.custom_post_date));
        // The view holder is looked up again on each poll, because rebinding can swap the holder
        // at position 0 while the photo loads.
        waitUntil("the post's photo", () -> showsPhoto(list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.custom_post_itemImage)));

        // the first card seen counts one open, shown on the card
        waitUntil("an open counted", () -> "1".equals(text(list.findViewHolderForAdapterPosition(0).itemView,
                R.id.custom_OpenBusinessPage_Count)));

        // Scrolling to the tenth card, the last one loaded, should fetch the next page, which
        // brings the total to 12.
        list.scrollToPosition(9);
        posts(feed, 12);
        list.scrollToPosition(11);
        // Post 1 is the last card after paging. Showing it should count one open on the server
        // row.
        waitUntil("the last post counted", () -> Backend.find("posts", "id", 1).optInt("open_business_count") == 1);
        list.scrollToPosition(0);
        waitUntil("the first post shown again", () -> list.findViewHolderForAdapterPosition(0) != null);
        // Scrolling back rebinds card 0, yet post 12 still has one open: rebinding a card does not
        // count again.
        assertEquals(1, Backend.find("posts", "id", 12).optInt("open_business_count"));
    }

    @Test
    public void showsTheCachedPostsOnceThenTheServersOrThemAloneWhenTheServerHasNone() {
        post(1, "منشور محفوظ");
        post(2, "منشور ثان");
        // The first opening loads both posts from the server and is expected to write them to the
        // local database.
        posts(Robolectric.buildActivity(Posts_MainActivity.class).setup().get(), 2);
        PostDao cache = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postDao();
        waitUntil("the posts cached", () -> {
            try {
                // The DAO runs on its own single-thread executor, and the test blocks on the
                // future for the count. Any failure in the query is rethrown as an AssertionError,
                // which fails the test.
                return Executors.newSingleThreadExecutor().submit(() -> cache.getAllPosts().size()).get() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // reopened: the cached posts, then the server's page, each post once
        Backend.put(Backend.find("posts", "id", 2), "title", "منشور محدث");
        RecyclerView again = posts(Robolectric.buildActivity(Posts_MainActivity.class).setup().get(), 2);
        // The reopened screen first shows 2 cached posts. The renamed title proves the server's
        // page then replaced them.
        waitUntil("the server's page", () -> "◉ منشور محدث :".equals(text(row(again, 0), R.id.custom_post_title_tv)));
        // For half a second the main looper is drained over and over while the count stays 2. This
        // shows the server's page replaces the cached rows instead of being appended after them.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, again.getAdapter().getItemCount());
        }

        // Backend.reset wipes the server rows, and installedVersionIsTheLatest is applied again
        // afterwards. The third opening can get its two posts only from the cache.
        Backend.reset();
        TestSupport.installedVersionIsTheLatest();
        Posts_MainActivity feed = Robolectric.buildActivity(Posts_MainActivity.class).setup().get();
        RecyclerView list = posts(feed, 2);
        assertEquals("◉ منشور محفوظ :", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.custom_post_title_tv));
    }

    @Test
    public void showsTheServersAdsOrTheDefaultOnesAndATapOpensWhatsApp() {
        // Four ad rows are added, but the banner is expected to hold 3, so the text-file name is
        // left out.
        for (String name : new String[]{"a.jpg", "notes.txt", "b.png", "c.webp"}) {
            Backend.insert("ads", Backend.put(new JSONObject(), "name", name));
        }
        Posts_MainActivity feed = Robolectric.buildActivity(Posts_MainActivity.class).setup().get();
        ViewPager2 ads = feed.findViewById(R.id.adsViewPager);
        waitUntil("3 ads", () -> ads.getAdapter().getItemCount() == 3);

        // A ViewPager2's only child is the RecyclerView that holds its pages, so the current
        // page's holder is found there.
        RecyclerView pages = (RecyclerView) ads.getChildAt(0);
        pages.findViewHolderForAdapterPosition(ads.getCurrentItem()).itemView.performClick();
        Intent whatsApp = shadowOf(feed).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The chat link carries a fixed phone number and, as its text, the URI-encoded greeting.
        assertEquals("https://wa.me/+10000000001?text=" + Uri.encode("السلام عليكم"), whatsApp.getDataString());

        Backend.reset();
        TestSupport.installedVersionIsTheLatest();
        ActivityController<Posts_MainActivity> empty = Robolectric.buildActivity(Posts_MainActivity.class).setup();
        ViewPager2 defaults = empty.get().findViewById(R.id.adsViewPager);
        // With no ad rows on the server, the banner falls back to 2 built-in ads.
        waitUntil("the 2 default ads", () -> defaults.getAdapter().getItemCount() == 2);

        // the banner moves on every 3 s until the screen is destroyed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, defaults.getCurrentItem());
        // After the screen is destroyed, another 3 seconds leave the page at 1, so the timer is
        // stopped with the screen.
        empty.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, defaults.getCurrentItem());
    }
}
