/*
 * Robolectric tests that drive the business directory screens, its adapter and its repository
 * against the in-process Backend, which the BusinessFixtures helpers fill with a user, businesses,
 * ads and files. Each test seeds rows, opens a screen, then uses waitUntil to wait for
 * asynchronous server and Room results before checking adapter counts, card texts, started
 * intents, toasts and Backend rows. Where a test needs a reply to arrive late, it holds the
 * Backend class monitor with synchronized(Backend.class), which keeps that reply back until the
 * block ends. setUp gives each test an empty Backend, so item counts in one test never include
 * rows from another.
 */
package com.lanlador.balad;

import static com.lanlador.balad.BusinessFixtures.business;
import static com.lanlador.balad.BusinessFixtures.login;
import static com.lanlador.balad.BusinessFixtures.open;
import static com.lanlador.balad.TestSupport.row;
import static com.lanlador.balad.TestSupport.text;
import static com.lanlador.balad.BusinessFixtures.started;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import backend.Backend;

/**
 * Runs under Robolectric, so activities, views, toasts and the main looper are simulated on the
 * JVM, and shadowOf is used to start activities, return results and move the main looper clock.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDirectoryTest {

    /**
     * Runs before every test, so counts such as three list items or one recommendation row only
     * include what that test inserted.
     */
    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    /**
     * Runs after every test, failing ones included, so screens left open by one test do not carry
     * over into the next.
     */
    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    /**
     * Reads the trade-name text of the card at the given adapter position. The cast assumes that
     * id is a TextView in the row layout.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.custom_business_trade_name)).getText().toString();
    }

    /**
     * The SearchView is the action view of the toolbar menu's search item, so the toolbar's menu
     * has to be inflated before this is called.
     */
    private static SearchView search(Toolbar toolbar) {
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    /**
     * Room rejects queries on the main thread by default, so the query runs on a separate
     * single-thread executor and get() blocks until it returns. The limit of 20 is above the six
     * rows any test here stores.
     */
    private static List<BusinessEntity> cached() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() ->
                AppDatabase.getInstance(BusinessFixtures.app()).businessDao().getLatestBusinesses(20)).get();
    }

    @Test
    public void directoryComesFromTheServerIsKeptInRoomWithAdsSearchAndChips() throws Exception {
        // login(7) sets user 7 as the current user. The three businesses fall into three different
        // categories, so the chip check below can tell them apart.
        login(7);
        business("مطعم الشام", "مطعم", "0911111111", 1);
        business("بقالية النور", "بقالية", "0922222222", 2);
        business("جوالات الأمل", "جوالات", "0933333333", 3);
        Backend.insert("ads", Backend.put(new JSONObject(), "name", "offer.png"));
        Backend.putFile("ads/offer.png", BusinessFixtures.png(4, 3));

        // The intent comes from the posts screen's navigation item, so this also checks that the
        // menu entry leads to this directory.
        Intent intent = BusinessFixtures.fromPostsMenu(R.id.nav_business);
        assertEquals(Business_Main_Activity.class.getName(), intent.getComponent().getClassName());
        Business_Main_Activity screen = open(Business_Main_Activity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The server list, the ads banner and the Room cache arrive on their own schedules, so
        // each gets its own wait instead of one combined check.
        waitUntil("the server's list", () -> list.getAdapter().getItemCount() == 3);
        waitUntil("the ads banner", () -> screen.findViewById(R.id.adsViewPager_Layer).getVisibility() == View.VISIBLE);
        // get() throws a checked Exception, which the condition lambda cannot pass on, so it is
        // rethrown as an AssertionError and fails the test instead of being retried.
        waitUntil("the list kept in Room", () -> {
            try {
                return cached().size() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // reopened, the cached cards carry their addresses (the stand-in answers nothing while its lock is held)
        synchronized (Backend.class) {
            // A second copy of the screen is opened with the same intent while the lock is held,
            // so its three rows can only come from Room. Its first card shows the fixture address
            // with the "العنوان: " label in front.
            RecyclerView cachedList = open(Business_Main_Activity.class, intent).findViewById(R.id.recyclerView);
            waitUntil("the cached list", () -> cachedList.getAdapter().getItemCount() == 3);
            assertEquals("العنوان: الكسوة", ((TextView) row(cachedList, 0).findViewById(R.id.custom_business_Address))
                    .getText().toString());
        }

        // the search runs over the list get_business brings, which may come after the repository's
        SearchView search = search(screen.findViewById(R.id.toolbar));
        // The query is submitted again on every poll. If the server list arrives later and
        // replaces the adapter's data, the next poll filters the new list.
        waitUntil("the search", () -> {
            search.setQuery("الشام", true);
            return list.getAdapter().getItemCount() == 1 && name(list, 0).equals("مطعم الشام");
        });
        // Clearing the query without submitting it still restores the full list of three, because
        // the filter runs as the text changes.
        search.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());
        // The chip filters the list by category, leaving only the phone shop.
        screen.findViewById(R.id.chip_option11).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("جوالات الأمل", name(list, 0));
    }

    @Test
    public void aCardRecommendsFollowsCallsAndOpensDetailsAndClaim() {
        login(7);
        // The last fixture argument becomes the owner id, which the claim intent below must carry
        // as owner_Id 5.
        int id = business("مطعم الشام", "مطعم", "0911111111", 5).optInt("id");
        Business_Main_Activity screen = Robolectric.buildActivity(Business_Main_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 1);

        // The first click adds one recommendations row, shows a count of 1 and a filled heart. The
        // second click deletes the row, sets the count back to 0 and shows an empty heart, so the
        // button toggles.
        row(list, 0).findViewById(R.id.Recommend_btn).performClick();
        waitUntil("the recommendation", () -> ((TextView) row(list, 0).findViewById(R.id.custom_RecommendCount)).getText().toString().equals("1"));
        assertEquals(1, Backend.rows("recommendations").size());
        // Recommending also raises the business's views_count on the server, here to 1.
        assertEquals(1, Backend.find("businesses", "id", id).optInt("views_count"));
        assertEquals(" ❤️", ((Button) row(list, 0).findViewById(R.id.Recommend_btn)).getText().toString());
        row(list, 0).findViewById(R.id.Recommend_btn).performClick();
        waitUntil("the recommendation taken back", () -> ((TextView) row(list, 0).findViewById(R.id.custom_RecommendCount)).getText().toString().equals("0"));
        assertTrue(Backend.rows("recommendations").isEmpty());
        assertEquals(" 🤍", ((Button) row(list, 0).findViewById(R.id.Recommend_btn)).getText().toString());

        // The button reference is kept, so the wait checks this exact view's label rather than
        // whatever row 0 holds at the time. The follows row must belong to user 7 from login.
        Button follow = row(list, 0).findViewById(R.id.Follow_btn);
        follow.performClick();
        waitUntil("the follow", () -> follow.getText().toString().equals("تمت المتابعة"));
        assertEquals(7, Backend.rows("follows").get(0).optInt("user_id"));

        // Tapping the mobile number starts ACTION_DIAL with a tel: URI, so no call permission is
        // needed.
        row(list, 0).findViewById(R.id.custom_business_mob).performClick();
        Intent dial = started(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0911111111", dial.getDataString());

        // The details button and a tap on the whole card both pass the business id. The second
        // intent is also checked for the Business_View_Activity class.
        row(list, 0).findViewById(R.id.details_btn).performClick();
        assertEquals(id, started(screen).getIntExtra("business_id", -1));
        row(list, 0).performClick();
        Intent details = started(screen);
        assertEquals(Business_View_Activity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getIntExtra("business_id", -1));

        // The claim link starts VerifyOwnershipActivity with the business id, the logged-in user 7
        // and the owner id 5.
        row(list, 0).findViewById(R.id.custom_Registration).performClick();
        Intent claim = started(screen);
        assertEquals(VerifyOwnershipActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals(id, claim.getIntExtra("business_id", -1));
        assertEquals(7, claim.getIntExtra("currentUserId", -1));
        assertEquals(5, claim.getIntExtra("owner_Id", -1));
    }

    @Test
    public void aCardsReplyAndLabelStayWithItsBusinessWhenRowsMoveOrAreReused() {
        login(7);
        business("مطعم الشام", "مطعم", "0911111111", 1);
        business("بقالية النور", "بقالية", "0922222222", 2);
        // Four more phone shops make six rows, enough to scroll a one-row window and force views
        // to be reused.
        for (int i = 0; i < 4; i++) business("جوالات " + i, "جوالات", "093333333" + i, 3);
        Business_Main_Activity screen = Robolectric.buildActivity(Business_Main_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SearchView search = search(screen.findViewById(R.id.toolbar));
        waitUntil("the list kept in Room", () -> {
            try {
                return cached().size() == 6;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A search that leaves exactly one match only works after the list has loaded, so it
        // serves as a readiness check before the rows are used.
        waitUntil("the search", () -> {
            search.setQuery("النور", false);
            return list.getAdapter().getItemCount() == 1;
        });
        search.setQuery("", false);

        // the list changes before the recommendation's reply: the business moves up a row
        synchronized (Backend.class) {
            // Row 1 is the grocery. Its recommendation is sent and the list is narrowed to that
            // business before the held-back reply can arrive.
            row(list, 1).findViewById(R.id.Recommend_btn).performClick();
            search.setQuery("النور", false);
        }
        // Once the lock is released, the count must appear on row 0, where the grocery now sits.
        // The reply has to find its business by identity, not by its old position 1.
        waitUntil("the recommendation", () -> text(row(list, 0), R.id.custom_RecommendCount).equals("1"));

        search.setQuery("", false);
        // Row 0 of the full list is followed, and the label of its view is tracked.
        Button follow = row(list, 0).findViewById(R.id.Follow_btn);
        follow.performClick();
        waitUntil("the follow", () -> follow.getText().toString().equals("تمت المتابعة"));
        // scrolled a row at a time in a one-row window, the followed card's view comes back for another business
        int height = row(list, 0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        RecyclerView.ViewHolder holder = list.findContainingViewHolder(follow);
        // Scrolls one row height at a time, at most five times, until the view holding the follow
        // button is bound to a position other than 0. A null holder means the view is detached, so
        // scrolling continues.
        for (int i = 0; i < 5 && (holder == null || holder.getAdapterPosition() == 0); i++) {
            list.scrollBy(0, height);
            holder = list.findContainingViewHolder(follow);
        }
        assertTrue(holder.getAdapterPosition() > 0);
        // Once reused for another business, the button reads "متابعة" again, so the followed state
        // did not travel with the recycled view.
        assertEquals("متابعة", follow.getText().toString());
    }

    @Test
    public void anAdapterBuiltWithOnlyItsActivityBindsItsRows() {
        // This screen is not used for its own list. It supplies the activity the adapter is built
        // with.
        Business_Main_Activity screen = Robolectric.buildActivity(Business_Main_Activity.class).setup().get();
        Business business = new Business();
        business.setTrade_name("مطعم الشام");
        business.setLastUpdated(new Date());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list is copied into an ArrayList because List.of is immutable, and the adapter gets
        // a modifiable list.
        list.setAdapter(new Business_Adapter(screen, new ArrayList<>(List.of(business))));
        assertEquals("مطعم الشام", name(list, 0));
    }

    @Test
    public void theOtherDirectoryShowsTheDetailScreensMessageOnItsReturn() {
        // No login is needed. The second directory screen lists the stored business on its own.
        business("مطعم الشام", "مطعم", "0911111111", 1);
        Business_Main_Activity2 screen = Robolectric.buildActivity(Business_Main_Activity2.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // The intent started by the card tap is answered with RESULT_OK and a MESSAGE extra, and
        // the screen must show that extra as a toast.
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "تم الحفظ"));
        assertEquals("تم الحفظ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAdsTurnByThemselvesUntilTheScreenCloses() {
        // Two ads give the pager two pages, so one automatic turn moves it from page 0 to page 1.
        for (String ad : new String[]{"a.png", "b.png"}) {
            Backend.insert("ads", Backend.put(new JSONObject(), "name", ad));
        }
        // The same check runs for the visitor directory and the second directory. Passing the
        // class name as the assertion message shows which one failed.
        for (Class<? extends Activity> type : List.of(Business_Main_Visitor_Activity.class, Business_Main_Activity2.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            ViewPager2 pager = screen.get().findViewById(R.id.adsViewPager);
            waitUntil("the ads", () -> pager.getAdapter().getItemCount() == 2);
            // Moving the main looper clock three seconds turns the pager once. After the screen is
            // destroyed, another three seconds must leave it on page 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(1, pager.getCurrentItem());
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(type.getSimpleName(), 1, pager.getCurrentItem());
        }
    }

    @Test
    public void theBusinessListIsFetchedOverTheAppsOneRequestQueue() {
        business("مطعم الشام", "مطعم", "0911111111", 1);
        BusinessRepository repository = new BusinessRepository(BusinessFixtures.app(),
                AppDatabase.getInstance(BusinessFixtures.app()).businessDao());
        // A one-element array lets the anonymous callback increment a counter that the wait
        // lambdas read.
        int[] lists = {0};
        BusinessRepository.Callback callback = new BusinessRepository.Callback() {
            @Override
            public void onLocalData(List<BusinessEntity> businesses) {}

            @Override
            public void onRemoteData(List<BusinessEntity> businesses) {
                lists[0]++;
            }

            @Override
            public void onError(String message) {}
        };
        repository.getPublicBusinesses(callback);
        waitUntil("the server's list", () -> lists[0] == 1);
        // The queue count is read after the first fetch, so any queue created by that fetch is
        // already included. An unchanged count after the second fetch means it reused the existing
        // request queue.
        long queues = TestSupport.volleyQueues();
        repository.getPublicBusinesses(callback);
        waitUntil("the server's list again", () -> lists[0] == 2);
        assertEquals(queues, TestSupport.volleyQueues());
    }

    @Test
    public void aVisitorBrowsesSearchesAndIsAskedToLogIn() {
        business("مطعم الشام", "مطعم", "0911111111", 1);
        // The middle business is the grocery. Its id is checked against the login and details
        // intents below.
        int id = business("بقالية النور", "بقالية", "0922222222", 2).optInt("id");
        business("جوالات الأمل", "جوالات", "0933333333", 3);
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // "As visitor" on the login screen starts the visitor directory, and that started intent
        // is what opens the screen.
        login.findViewById(R.id.tv_AsVisitor).performClick();
        Business_Main_Visitor_Activity screen = open(Business_Main_Visitor_Activity.class, started(login));
        RecyclerView list = screen.findViewById(R.id.recyclerView_client);
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 3);

        // Row 1 of the server's list is the grocery. Recommend and message are disabled for a
        // visitor.
        View card = row(list, 1);
        assertFalse(card.findViewById(R.id.Recommend_btn).isEnabled());
        assertFalse(card.findViewById(R.id.message_btn).isEnabled());
        // Following as a visitor shows the login-required toast and writes no follows row.
        card.findViewById(R.id.Follow_btn).performClick();
        assertEquals("يجب تسجيل الدخول", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.rows("follows").isEmpty());
        // Claiming as a visitor sends the user to Login_Activity, carrying the business id along.
        card.findViewById(R.id.custom_Registration).performClick();
        Intent toLogin = started(screen);
        assertEquals(Login_Activity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(id, toLogin.getIntExtra("business_id", -1));
        card.findViewById(R.id.custom_business_mob).performClick();
        assertEquals("tel:0922222222", started(screen).getDataString());
        card.performClick();
        assertEquals(id, started(screen).getIntExtra("business_id", -1));

        SearchView search = search(screen.findViewById(R.id.main_client_toolbar));
        search.setQuery("النور", false);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());
        // This chip leaves only the restaurant in the visitor list.
        screen.findViewById(R.id.chip_option6).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("مطعم الشام", name(list, 0));
    }
    @Test
    public void aBusinessIsViewedReadOnlyWithAllItsFieldsAndItsCover() throws Exception {
        // Picasso's default instance takes its context from PicassoProvider, which Robolectric
        // does not create unless asked, so the provider is set up before the cover loads.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        JSONObject b = business("مطعم الشام", "مطعم", "0911111111", 1);
        // Extra fields are set on the returned business row before the screen opens, so the screen
        // reads them from the server.
        Backend.put(b, "payment", "الدفع عند الاستلام, تحويل بنكي");
        Backend.put(b, "delivery_radius", "مع القرى المجاورة(10 km)");
        Backend.put(b, "accepts_appointments", 1);
        Backend.put(b, "delivery_available", 0);
        Backend.put(b, "thursday", "9-17");
        Backend.put(b, "tel", "011222333");
        Backend.put(b, "email", "sham@example.com");
        Backend.put(b, "latitude", 33.36);
        Backend.put(b, "cover", "sham.png");
        Backend.putFile("business_upload/sham.png", BusinessFixtures.png(7, 5));
        Intent intent = new Intent(BusinessFixtures.app(), Business_View_Activity.class);
        intent.putExtra("business_id", b.optInt("id"));
        intent.putExtra("Business_Type_ID", "مطعم");
        intent.putExtra("BusinessSRC", "Main_Business_Activity");
        Business_View_Activity screen = open(Business_View_Activity.class, intent);

        TextView tradeName = screen.findViewById(R.id.et_business_trade_name);
        waitUntil("the business", () -> tradeName.getText().toString().equals("مطعم الشام"));
        assertEquals("عرض النشاط التجاري", screen.getSupportActionBar().getTitle().toString());
        // ids and texts are parallel arrays, so entry i of one matches entry i of the other. The
        // description and owner name come from the fixture's own text, built from the category and
        // the trade name.
        int[] ids = {R.id.et_business_address, R.id.et_business_description, R.id.et_business_mob,
                R.id.et_business_tel, R.id.et_business_email, R.id.et_business_boss_name,
                R.id.et_business_payment_method, R.id.et_business_thursday_hours, R.id.et_delivery_radius,
                R.id.tv_business_latitude};
        String[] texts = {"الكسوة", "خدمات مطعم", "0911111111", "011222333", "sham@example.com", "أبو مطعم الشام",
                "الدفع عند الاستلام, تحويل بنكي", "9-17", "مع القرى المجاورة(10 km)", "33.36"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) screen.findViewById(ids[i])).getText().toString());
        }
        // The stored 1 and 0 choose the "yes" appointments radio button and the "no" delivery
        // radio button.
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_business_accepts_appointments_yes)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_business_delivery_available_no)).isChecked());
        // The stored radius text selects spinner entry 3.
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spinner_delivery_radius)).getSelectedItemPosition());
        // Read-only mode disables the text fields and hides the send button.
        assertFalse(tradeName.isEnabled());
        assertFalse(screen.findViewById(R.id.et_business_mob).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_business_send).getVisibility());

        ImageView cover = screen.findViewById(R.id.iv_business);
        // Picasso batches its results on a delay: the clock has to move
        waitUntil("the cover", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 7;
        });
    }

    @Test
    public void aBusinessNoLongerStoredIsToldOfAndTheScreenStays() {
        int id = business("مطعم الشام", "مطعم", "0911111111", 1).optInt("id");
        // The row is deleted before the screen opens, so loading this id finds no business.
        Backend.delete("businesses", b -> b.optInt("id") == id);
        Intent intent = new Intent(BusinessFixtures.app(), Business_View_Activity.class);
        intent.putExtra("business_id", id);
        intent.putExtra("BusinessSRC", "Main_Business_Activity");
        Business_View_Activity screen = open(Business_View_Activity.class, intent);
        // The failure is shown as a toast and the screen stays open instead of finishing.
        waitUntil("the failure", () -> ShadowToast.showedToast("خطأ في معالجة البيانات"));
        assertFalse(screen.isFinishing());
    }
}
