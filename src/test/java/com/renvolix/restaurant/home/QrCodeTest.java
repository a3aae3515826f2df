/*
 * Robolectric tests of the coin collection-code screen, run against a stub server. Each test opens
 * the screen through the home shortcut and decodes the shown QR bitmap with ZXing to compare it
 * with the expected pay link. It then posts payments the way a scanning customer would and checks
 * the list, the totals, the account and the ledger. Further tests cover the amount editor's
 * results, saving the poster through a fake media provider, and the retry shown when the server
 * refuses a code. The server comes from setUp, and the controller that openCode stores is wound
 * down in tearDown.
 */
package com.renvolix.restaurant.home;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvolix.restaurant.AppRun;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.home.ui.activity.EditWbNumberActivity;
import com.renvolix.restaurant.mvp.home.ui.activity.QrCodeActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailListActivity;
import com.renvolix.restaurant.stub.Data;
import com.renvolix.restaurant.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static com.renvolix.restaurant.AppRun.text;
import static com.renvolix.restaurant.AppRun.waitUntil;
import static com.renvolix.restaurant.home.HomeTest.shown;
import static com.renvolix.restaurant.home.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coin (碗币) collection code: the QR image, an amount set on its own screen, the payments, the poster. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class QrCodeTest {
    /**
     * Set before each test; pay, link and the data checks all go through it.
     */
    private StubServer server;
    /**
     * Only openCode assigns this, so it stays null in tests that never open the code screen, such
     * as the amount-screen test; tearDown checks for that.
     */
    private ActivityController<QrCodeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        AppRun.grantPermissions();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The lifecycle steps run in Android's order. In the first test the screen was paused,
            // stopped and then restarted and resumed, so it is resumed again by the time this
            // runs.
            controller.pause().stop().destroy();
        }
    }

    /** Home, then its collection code shortcut. */
    private QrCodeActivity openCode() throws Exception {
        // The home screen starts logged in with this phone; the first test later looks the account
        // up by the same number.
        tap(HomeTest.startHome(server, "13800138000").get(), R.id.id_layout_qr_code);
        // The controller is kept so a test can pause and restart the screen and tearDown can
        // destroy it.
        controller = HomeTest.open(QrCodeActivity.class);
        return controller.get();
    }

    /** What the customer's app sends after scanning a code: form fields as name, value pairs. */
    static String pay(StubServer server, String... fields) throws IOException {
        String body = AppRun.post(server.baseUrl() + "api/test/qrPay", fields);
        // The assertion message is the whole reply body, so a refused payment shows the server's
        // answer.
        assertTrue(body, body.contains("\"code\":200"));
        return body;
    }

    private String link(String num) {
        // For example, num null gives baseUrl + "xwbPay?resId=1", and num "8.8" gives baseUrl +
        // "xwbPay?resId=1&num=8.8". The link keeps "8.8" even though the screen shows "8.80".
        return server.baseUrl() + "xwbPay?resId=1" + (num == null ? "" : "&num=" + num);
    }

    /** The text of the QR code in the pixels (ARGB), or null when none can be read. */
    private static String decode(int width, int height, int[] pixels) {
        try {
            // The ARGB ints become luminance, HybridBinarizer turns them to black and white, and
            // QRCodeReader reads the symbol's text.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            // Any decoding failure, such as no code found or a bad checksum, becomes null. A
            // waitUntil that compares against a link therefore just keeps polling until the image
            // holds it.
            return null;
        }
    }

    /** The QR code the person sees. */
    private static String shownCode(ImageView v) {
        // Returns null before a bitmap is set, so the link(null).equals(...) checks stay false
        // instead of failing.
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        // The copy is ARGB_8888, so getPixels yields the packed ARGB ints RGBLuminanceSource
        // expects, whatever config the drawable's bitmap uses.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Reads the whole bitmap with a stride equal to its width, one int per pixel, row after
        // row.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return decode(b.getWidth(), b.getHeight(), px);
    }

    @Test
    public void theCodeShowsThePayLinkAndThePaymentsMadeToIt() throws Exception {
        QrCodeActivity qr = openCode();
        ImageView img = qr.findViewById(R.id.id_img_code);
        // link(null) is the receiver, so a null from shownCode compares as unequal.
        assertTrue(waitUntil(() -> link(null).equals(shownCode(img))));
        assertTrue(shown(qr, R.id.id_layout_set_num));
        assertFalse(shown(qr, R.id.id_layout_fail));
        RecyclerView list = qr.findViewById(R.id.id_recyclerView);
        assertTrue("the first poll: nothing paid since the code was made",
                waitUntil(() -> text(qr, R.id.id_tv_wb_all_num).equals("0.00")));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("今日收款 0.00 碗币", text(qr, R.id.id_tv_wb_today_num));

        // Customers scan the code and pay: one done, one still going, one cancelled.
        pay(server, "code", shownCode(img), "payNum", "12.5", "userName", "张三");
        // payState "0" is shown as 支付中 and "10" as 已取消. Neither adds to the totals: after these
        // three payments the total is 12.50, from 张三 alone.
        pay(server, "code", shownCode(img), "payNum", "6", "userName", "李四", "payState", "0");
        pay(server, "code", shownCode(img), "payNum", "3", "userName", "王五", "payState", "10");
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3));
        AppRun.settle(200);
        // The newest payment comes first. A pending or cancelled row shows its state where a done
        // row shows its amount.
        assertEquals(Arrays.asList("王五", "已取消", "李四", "支付中", "张三", "12.50"), AppRun.texts(list));
        assertEquals("12.50", text(qr, R.id.id_tv_wb_all_num));
        assertEquals("今日收款 12.50 碗币", text(qr, R.id.id_tv_wb_today_num));
        Data.Account account = server.data().accountByPhone("13800138000");
        // The done payment is also credited to the account's balance on the server.
        assertEquals(312.5, account.xwb, 0.001);
        // The last ledger entry records the payment with orderType 20 and the payer's name.
        Data.Ledger booked = server.data().ledger.get(server.data().ledger.size() - 1);
        assertEquals(20, booked.orderType);
        assertEquals("张三", booked.userName);

        // Hidden, the screen stops asking; back, it asks again.
        controller.pause().stop();
        pay(server, "code", link(null), "payNum", "1", "userName", "赵六");
        // With the screen paused and stopped, 3.5 s pass and the list still has 3 rows, so no poll
        // picked up 赵六's payment.
        AppRun.settle(3500);
        assertEquals(3, list.getAdapter().getItemCount());
        // Once the screen is back, polling finds the fourth payment and the total becomes 12.50 +
        // 1 = 13.50.
        controller.restart().resume();
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 4));
        assertEquals("13.50", text(qr, R.id.id_tv_wb_all_num));
    }

    @Test
    public void anAmountSetOnItsScreenGoesIntoTheCodeAndIsCleared() throws Exception {
        QrCodeActivity qr = openCode();
        ImageView img = qr.findViewById(R.id.id_img_code);
        assertTrue(waitUntil(() -> link(null).equals(shownCode(img))));
        assertEquals("设置金额", text(qr, R.id.id_tv_set_wb_num));
        tap(qr, R.id.id_tv_set_wb_num);

        ShadowActivity.IntentForResult asked = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(EditWbNumberActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The editor is built from the intent the code screen sent, so it gets the same extras.
        EditWbNumberActivity edit = Robolectric.buildActivity(EditWbNumberActivity.class, asked.intent).setup().get();
        assertTrue("the keyboard opens on the field", edit.findViewById(R.id.id_edit_text).isFocused());
        ((TextView) edit.findViewById(R.id.id_edit_text)).setText("8.8");
        tap(edit, R.id.id_sure);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Hands the editor's result code and intent back to the code screen, as Android would on
        // return.
        shadowOf(qr).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertTrue(shown(qr, R.id.id_tv_wb_num));
        // The amount is shown with two decimals, while the QR link below keeps "8.8".
        assertEquals("8.80", text(qr, R.id.id_tv_wb_num));
        assertEquals("清除金额", text(qr, R.id.id_tv_set_wb_num));
        assertTrue(waitUntil(() -> link("8.8").equals(shownCode(img))));

        // A customer scanning it pays that amount.
        pay(server, "code", shownCode(img), "userName", "张三");
        assertTrue(waitUntil(() -> text(qr, R.id.id_tv_wb_all_num).equals("8.80")));

        // The same view now reads 清除金额, so this tap clears the amount instead of opening the
        // editor.
        tap(qr, R.id.id_tv_set_wb_num);
        assertFalse(shown(qr, R.id.id_tv_wb_num));
        assertEquals("设置金额", text(qr, R.id.id_tv_set_wb_num));
        assertTrue(waitUntil(() -> link(null).equals(shownCode(img))));
    }

    @Test
    public void theAmountScreenRefusesANegativeATooLargeAndALoneDotAndCancelsOnEmpty() throws Exception {
        // Built without an intent, since only the editor's own checks are exercised.
        EditWbNumberActivity edit = Robolectric.buildActivity(EditWbNumberActivity.class).setup().get();
        TextView field = edit.findViewById(R.id.id_edit_text);
        // Pairs of input and expected toast: below 0.0, above 9999.99, and a lone "." are each
        // refused.
        String[][] refused = {{"-1", "碗币数量不能少于0.0"}, {"10000", "碗币数量不能大于9999.99"}, {".", "请输入正确的碗币数量"}};
        for (String[] c : refused) {
            field.setText(c[0]);
            tap(edit, R.id.id_sure);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // A refused input keeps the editor open so the person can correct it.
            assertFalse(edit.isFinishing());
        }
        // Confirming an empty field closes with RESULT_CANCELED, the same result as the cancel
        // button below gives even with "5" typed.
        field.setText("");
        tap(edit, R.id.id_sure);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());

        EditWbNumberActivity other = Robolectric.buildActivity(EditWbNumberActivity.class).setup().get();
        ((TextView) other.findViewById(R.id.id_edit_text)).setText("5");
        tap(other, R.id.id_cancel);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void thePosterIsSavedAsAnImageWithTheCode() throws Exception {
        // The fake provider answers for the media store's authority, so the app's image insert and
        // query reach MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // picture(1) is the file behind the first inserted image; its folder must exist before
        // FileOutputStream can open it.
        picture(1).getParentFile().mkdirs();
        // Output streams opened on the image uri with id 1 write into picture(1). This matches the
        // first id that MediaProvider.insert returns.
        shadowOf(AppRun.app().getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> {
                    try {
                        return new FileOutputStream(picture(1));
                    } catch (IOException e) {
                        // The supplier lambda cannot throw a checked IOException, so it is
                        // wrapped.
                        throw new UncheckedIOException(e);
                    }
                });
        QrCodeActivity qr = openCode();
        ImageView img = qr.findViewById(R.id.id_img_code);
        assertTrue(waitUntil(() -> link(null).equals(shownCode(img))));
        tap(qr, R.id.id_tv_save_img);

        assertEquals(AppRun.app().getString(R.string.success_save), ShadowToast.getTextOfLatestToast());
        // The poster is also written under DCIM/Camera: exactly one file, named IMG followed by
        // digits and .jpg.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG\\d+\\.jpg"));
        BufferedImage poster = ImageIO.read(saved[0]);
        // getRGB with scansize equal to the width gives the same row-by-row ARGB layout that
        // decode takes.
        int[] px = poster.getRGB(0, 0, poster.getWidth(), poster.getHeight(), null, 0, poster.getWidth());
        assertEquals("the poster carries the code", link(null), decode(poster.getWidth(), poster.getHeight(), px));
        List<String> scanned = new ArrayList<>();
        // Collects the paths of every media-scanner broadcast. The check below expects exactly
        // one, for the file the provider's query reports for id 1.
        for (Intent i : shadowOf(AppRun.app()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) {
                scanned.add(i.getData().getPath());
            }
        }
        assertEquals(Arrays.asList(picture(1).getPath()), scanned);
        // Confirms the copy written through the media store's stream is not empty.
        assertTrue("the media store holds its copy", picture(1).length() > 0);
    }

    @Test
    public void aCodeTheServerRefusesOffersARetryAndTheRecordsRowOpensTheCoinLedger() throws Exception {
        // None of the account's restaurants is approved yet.
        server.data().restaurants.get(0).status = 0;
        server.data().restaurants.get(1).status = 0;
        QrCodeActivity qr = openCode();
        assertTrue(waitUntil(() -> shown(qr, R.id.id_layout_fail)));
        assertFalse(shown(qr, R.id.id_layout_set_num));
        assertEquals("门店审核通过后才能收款", ShadowToast.getTextOfLatestToast());

        // Approving the first restaurant is enough; the refresh tap then asks again and the code
        // appears.
        server.data().restaurants.get(0).status = 1;
        tap(qr, R.id.id_tv_refresh);
        assertTrue(waitUntil(() -> shown(qr, R.id.id_layout_set_num)));
        assertFalse(shown(qr, R.id.id_layout_fail));

        tap(qr, R.id.id_layout_wb_pay_list);
        assertEquals(WbDetailListActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** The device's media store: each inserted image is the file Pictures/<id>.jpg (see {@link #picture}). */
    public static class MediaProvider extends ContentProvider {
        /**
         * Counts inserts so that ids start at 1 and rise by one with each insert.
         */
        private int count;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The pre-increment makes the first insert return id 1, the id the test's stream
            // supplier is registered for.
            return ContentUris.withAppendedId(uri, ++count);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // parseId reads the uri's last segment. Every query answers one row with the DATA path
            // of that id's file, whatever the projection or selection.
            c.addRow(new Object[]{picture(ContentUris.parseId(uri)).getPath()});
            return c;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed without storing anything; delete below reports none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is typed as a JPEG image.
            return "image/jpeg";
        }
    }

    private static File picture(long id) {
        // For example, id 1 gives <external storage>/Pictures/1.jpg.
        return new File(Environment.getExternalStorageDirectory(), "Pictures/" + id + ".jpg");
    }
}
