/*
 * Robolectric tests cover business ownership. They check the My activities list, with its search
 * and its card actions, and the offer to add a business when the user has none. They also check
 * claiming a directory business with its ownership code, and a claim whose business disappears
 * before it is linked. BusinessFixtures seeds logins and businesses, opens screens from intents
 * and reads started intents; TestSupport polls. Each test starts from a fresh backend, and
 * tearDown lets the screens finish. Ownership is checked through the client_id on the business
 * row.
 */
package com.lanlador.balad;

import static com.lanlador.balad.BusinessFixtures.business;
import static com.lanlador.balad.BusinessFixtures.login;
import static com.lanlador.balad.BusinessFixtures.open;
import static com.lanlador.balad.BusinessFixtures.press;
import static com.lanlador.balad.TestSupport.row;
import static com.lanlador.balad.BusinessFixtures.started;
import static com.lanlador.balad.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class OwnershipTest {

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    @After
    public void tearDown() {
        TestSupport.letScreensFinish();
    }

    private static String name(RecyclerView list, int position) {
        // Reads the trade name shown on the card at the given position.
        return ((TextView) row(list, position).findViewById(R.id.custom_business_trade_name)).getText().toString();
    }

    @Test
    public void myBusinessesListSearchAndOpenTheOwnersOnes() {
        // Sets up Picasso's provider so that the images on the cards can load in this test.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        login(7);
        business("مطعم الشام", "مطعم", "0911111111", 7);
        int id = business("بقالية النور", "بقالية", "0922222222", 7).optInt("id");
        // The third business belongs to client 8, so the list for client 7 holds two cards.
        business("جوالات الأمل", "جوالات", "0933333333", 8);
        MyBusiness_Activity mine = open(MyBusiness_Activity.class, BusinessFixtures.fromPostsMenu(R.id.nav_my_activities));
        RecyclerView list = mine.findViewById(R.id.recyclerView_client);
        waitUntil("my two businesses", () -> list.getAdapter().getItemCount() == 2);

        SearchView search = (SearchView) ((Toolbar) mine.findViewById(R.id.main_client_toolbar)).getMenu().findItem(R.id.search).getActionView();
        // Filtering happens right away on the query text, with no wait; clearing the query
        // restores both cards.
        search.setQuery("النور", false);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(2, list.getAdapter().getItemCount());

        View card = row(list, 1);
        assertEquals("بقالية النور", name(list, 1));
        // On a card in the owner's own list, the recommend button is hidden.
        assertEquals(View.GONE, card.findViewById(R.id.Recommend_btn).getVisibility());
        card.findViewById(R.id.add_post_ptn).performClick();
        // Each card button starts its own screen: adding a post, listing posts, the business chat,
        // and dialling the card's mobile.
        Intent post = started(mine);
        assertEquals(Post_Add_View_Activity.class.getName(), post.getComponent().getClassName());
        assertEquals(id, post.getIntExtra("BusinessID", -1));
        card.findViewById(R.id.view_posts_ptn).performClick();
        assertEquals("بقالية النور", started(mine).getStringExtra("trade_name"));
        card.findViewById(R.id.view_chat_btn).performClick();
        Intent inbox = started(mine);
        assertEquals(BusinessChatActivity.class.getName(), inbox.getComponent().getClassName());
        assertEquals(id, inbox.getIntExtra("business_id", -1));
        card.findViewById(R.id.custom_business_mob).performClick();
        assertEquals("tel:0922222222", started(mine).getDataString());

        // Tapping the card itself opens the business details. There the trade name is shown but
        // can't be edited.
        card.performClick();
        Intent details = started(mine, Business_View_Activity.class);
        assertEquals(id, details.getIntExtra("business_id", -1));
        Business_View_Activity view = open(Business_View_Activity.class, details);
        TextView tradeName = view.findViewById(R.id.et_business_trade_name);
        waitUntil("its details", () -> tradeName.getText().toString().equals("بقالية النور"));
        assertFalse(tradeName.isEnabled());
    }

    @Test
    public void withNoBusinessMyBusinessesOffersToAddOne() {
        login(9);
        MyBusiness_Activity mine = Robolectric.buildActivity(MyBusiness_Activity.class).setup().get();
        // A user with no businesses gets a dialog instead of an empty list, and its positive
        // button starts the business-type screen.
        waitUntil("the offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("لا توجد نشاطات", shadowOf(offer).getTitle().toString());
        press(offer, AlertDialog.BUTTON_POSITIVE);
        started(mine, BusinessType_Pic_Activity.class);
    }

    @Test
    public void aBusinessIsClaimedWithItsCodeAndJoinsMyBusinesses() {
        login(7);
        // The business belongs to client 1 while client 7 is logged in, so the directory offers
        // the claim button.
        int id = business("مطعم الشام", "مطعم", "0911111111", 1).optInt("id");
        Business_Main_Activity directory = Robolectric.buildActivity(Business_Main_Activity.class).setup().get();
        RecyclerView list = directory.findViewById(R.id.recyclerView);
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.custom_Registration).performClick();
        VerifyOwnershipActivity claim = open(VerifyOwnershipActivity.class, started(directory));

        claim.findViewById(R.id.tvRequest_code).performClick();
        waitUntil("the WhatsApp request", () -> shadowOf(claim).peekNextStartedActivity() != null);
        Intent whatsApp = started(claim);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        Uri link = whatsApp.getData();
        // The code request opens a chat link to a fixed number, and its text names the business
        // and its mobile.
        assertEquals("/963000000000", link.getPath());
        assertTrue(link.getQueryParameter("text").contains("مطعم الشام"));
        assertTrue(link.getQueryParameter("text").contains("0911111111"));

        EditText code = claim.findViewById(R.id.etOwnershipCode);
        claim.findViewById(R.id.btnVerify).performClick();
        // An empty code is refused on the screen before anything is sent.
        assertEquals("الرجاء إدخال كود الملكية", ShadowToast.getTextOfLatestToast());
        code.setText("1111");
        claim.findViewById(R.id.btnVerify).performClick();
        waitUntil("the refusal", () -> "كود الملكية غير صحيح".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the business with its first owner.
        assertEquals(1, Backend.find("businesses", "id", id).optInt("client_id"));

        code.setText("4321");
        claim.findViewById(R.id.btnVerify).performClick();
        Intent myBusinesses = started(claim, MyBusiness_Activity.class);
        assertEquals("تم ربط النشاط بحسابك بنجاح", ShadowToast.getTextOfLatestToast());
        // The accepted code moves the business to client 7, and the user is sent to My activities,
        // where it now shows.
        assertEquals(7, Backend.find("businesses", "id", id).optInt("client_id"));
        MyBusiness_Activity mine = open(MyBusiness_Activity.class, myBusinesses);
        RecyclerView myList = mine.findViewById(R.id.recyclerView_client);
        waitUntil("the claimed business", () -> myList.getAdapter().getItemCount() == 1);
        assertEquals("مطعم الشام", name(myList, 0));
    }

    @Test
    public void aClaimTheServerFailsToLinkIsNotToldAsLinked() throws Exception {
        login(7);
        int id = business("مطعم الشام", "مطعم", "0911111111", 1).optInt("id");
        Intent intent = new Intent(BusinessFixtures.app(), VerifyOwnershipActivity.class)
                .putExtra("business_id", id).putExtra("currentUserId", 7);
        VerifyOwnershipActivity claim = open(VerifyOwnershipActivity.class, intent);
        ((EditText) claim.findViewById(R.id.etOwnershipCode)).setText("4321");
        // Drains pending main-looper work before the tap, so that the loop below sees only work
        // caused by the check.
        shadowOf(Looper.getMainLooper()).idle();
        claim.findViewById(R.id.btnVerify).performClick();
        // the code is checked; the business is removed before the app links it
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(Looper.getMainLooper()).isIdle()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        Backend.delete("businesses", b -> b.optInt("id") == id);
        waitUntil("the failure", () -> "النشاط غير موجود".equals(ShadowToast.getTextOfLatestToast()));
        // No success toast, no new screen and an open screen show that the failed link is not
        // reported as done.
        assertFalse(ShadowToast.showedToast("تم ربط النشاط بحسابك بنجاح"));
        assertNull(shadowOf(claim).getNextStartedActivity());
        assertFalse(claim.isFinishing());
    }
}
