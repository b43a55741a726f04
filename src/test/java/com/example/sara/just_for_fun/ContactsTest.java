/*
 * Drives the three contact screens in Robolectric and checks the intents that their taps start.
 * One shared helper clicks each icon in turn and expects a view intent carrying the matching page.
 * It then clicks the email view twice. The first click must start a chooser wrapped around a send
 * intent. The second comes after Robolectric is told to check that activities resolve, and must
 * show the no-email-app toast. Each test builds its screen and hands the helper the icon ids, page
 * strings, email view and address.
 */
package com.example.sara.just_for_fun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J9 to J11: the support, designer and translator screens. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each icon opens its own page; then the email icon opens a chooser, or the toast with no email app. */
    private void assertContacts(Activity screen, int[] icons, String[] pages, View email, String address) {
        // icons and pages are parallel arrays of equal length. getNextStartedActivity removes the
        // intent it returns, so each check sees only the intent from that click.
        for (int i = 0; i < icons.length; i++) {
            screen.findViewById(icons[i]).performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
        email.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[] {address}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // From here Robolectric's startActivity fails when no activity resolves the intent, so the
        // second click reaches the screen's no-email-app path. This must follow the first click,
        // or that click would fail too. It stays on for the rest of the test, which is why the
        // helper does it last.
        shadowOf(app).checkActivities(true);
        email.performClick();
        assertEquals("برنامه مدیریت ایمیل نصب نشده است!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportSendsEmail() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        ViewGroup content = support.findViewById(android.R.id.content);
        // The support button is found by position, as the first child of the layout's root, so
        // reordering that layout breaks this test. The empty arrays skip the icon loop.
        View button = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertContacts(support, new int[0], new String[0], button, "support@mail.example");
    }

    @Test
    public void designerIconsDialOpenPagesAndEmail() {
        DesignerActivity designer = Robolectric.buildActivity(DesignerActivity.class).setup().get();
        assertContacts(designer, new int[] {R.id.img_call, R.id.img_facebook, R.id.img_telegram, R.id.img_website},
                new String[] {"tel:0000000000", "https://facebook.com/designer.profile",
                        "https://telegram.me/designer_channel", "https://designer.example/"},
                designer.imgGmail, "designer@mail.example");
    }

    @Test
    public void translatorIconsOpenPagesAndEmail() {
        TranslatorActivity translator = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        assertContacts(translator,
                new int[] {R.id.img_website, R.id.img_telegram, R.id.img_facebook, R.id.img_instagram},
                new String[] {"https://www.translator.example/", "https://telegram.me/sample_translator",
                        "https://facebook.com/sample_translator", "https://instagram.com/sample_translator/"},
                translator.imgGmail, "translator@mail.example");
    }
}
