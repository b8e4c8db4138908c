/*
 * Robolectric tests for a shop's review list, writing a review with photos, and booking a table,
 * all against the local test server. setUp logs in before each test and keeps the token for the
 * seeding and read-back calls made straight to the server. Reviews are seeded with direct POSTs
 * and with the app's own CommentModel, and results are checked both on screen and by querying the
 * server afterwards. Photos are tiny PNG temp files written with ImageIO. Validation is checked
 * through the toast each refused submit leaves behind.
 */
package com.mivivex.live.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.mvp.model.CommentModel;
import com.mivivex.live.mvp.ui.activity.AppointmentActivity;
import com.mivivex.live.mvp.ui.activity.CommentActivity;
import com.mivivex.live.mvp.ui.activity.ShopEvaluateListActivity;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.mivivex.live.TestSupport.click;
import static com.mivivex.live.TestSupport.dialogText;
import static com.mivivex.live.TestSupport.latestToastText;
import static com.mivivex.live.TestSupport.openWithId;
import static com.mivivex.live.TestSupport.params;
import static com.mivivex.live.TestSupport.text;
import static com.mivivex.live.TestSupport.type;
import static com.mivivex.live.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-13: a shop's reviews, writing a review, booking a table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShopReviewTest {
    /**
     * Set fresh by setUp for each test and passed as api_token in direct server calls.
     */
    private String token;

    @Before
    public void setUp() {
        TestSupport.startServer();
        token = TestSupport.login("8613800000000", "123456");
    }

    private static File photo() throws IOException {
        File file = File.createTempFile("photo", ".png");
        // An 8×8 image is enough to be a valid PNG upload while keeping files and requests small.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static String toastAfter(View button) {
        click(button);
        return latestToastText();
    }

    @Test
    public void reviewsPageAndAPhotoTapPreviewsIt() throws IOException {
        // One parameter map is reused and only "comment" changes, so reviews 评价1 to 评价10 are
        // posted in that order for store 24.
        Map<String, String> p = params("score", "6", "store_id", "24", "api_token", token);
        for (int i = 1; i <= 10; i++) {
            p.put("comment", "评价" + i);
            TestSupport.startServer().call("POST", "api/evaluations", p);
        }
        // The eleventh review, with one photo, goes through the app's CommentModel and repository
        // manager. blockingFirst waits for the reply, so the review exists before the list opens.
        new CommentModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .evaluations(Collections.singletonList(photo()), "有图有真相", 10, "24", token, "").blockingFirst();

        ActivityController<ShopEvaluateListActivity> c = openWithId(ShopEvaluateListActivity.class, "24");
        RecyclerView list = c.get().findViewById(R.id.mRecyclerView);
        ShopEvaluateListAdapter adapter = (ShopEvaluateListAdapter) list.getAdapter();
        // The first page is expected to hold 10 of the 11 reviews. Waiting for child views too
        // makes sure getChildAt(0) exists.
        waitFor(() -> adapter.getData().size() == 10 && list.getChildCount() > 0);
        // The photo review was posted last and is expected at the top.
        assertEquals("有图有真相", adapter.getItem(0).getComment());

        GridView pictures = list.getChildAt(0).findViewById(R.id.gridPic);
        // Tapping the first picture must open a preview dialog whose pager has one page, since
        // that review has one photo.
        pictures.performItemClick(null, 0, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewPager pager = (ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
        preview.dismiss();

        // Scrolling to the last item is expected to fetch the next page. Its single review is the
        // oldest, 评价1, landing at index 10.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 11);
        assertEquals("评价1", adapter.getItem(10).getComment());
        c.destroy();
    }

    @Test
    public void reviewWithScoreTextAndPhotosComesFirstAndEmptyTextIsRefused() throws IOException {
        ActivityController<CommentActivity> c = openWithId(CommentActivity.class, "23");
        CommentActivity a = c.get();
        // Submitting with empty content is refused with a toast before anything else is checked.
        assertEquals("请输入评价内容", toastAfter(a.findViewById(R.id.btnSubmit)));

        RecyclerView grid = a.findViewById(R.id.mRecyclerView);
        // Before any photo is picked, the grid holds only the add cell.
        waitFor(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A multi-select result carries its two photos as ClipData. The grid then grows to 3: two
        // photos plus the add cell, now at index 2.
        ClipData photos = ClipData.newRawUri("", Uri.fromFile(photo()));
        photos.addItem(new ClipData.Item(Uri.fromFile(photo())));
        Intent two = new Intent();
        two.setClipData(photos);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, two);
        waitFor(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(2));
        pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A single photo comes back through setData instead, taking the grid to 4. This covers
        // both result shapes.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        waitFor(() -> grid.getChildCount() == 4);

        ((ScaleRatingBar) a.findViewById(R.id.simpleRatingBar)).setRating(4);
        type(a, R.id.editContent, "汤底很香");
        click(a.findViewById(R.id.btnSubmit));
        // The activity finishes itself only after a successful submit.
        waitFor(a::isFinishing);
        c.destroy();

        Map<String, String> p = params("store_id", "23");
        JsonObject first = TestSupport.startServer().call("GET", "api/evaluations", p).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("汤底很香", first.get("comment").getAsString());
        assertEquals(8, first.get("score").getAsInt());
        // The newest review for store 23 must be this one, with all 3 picked photos uploaded.
        assertEquals(3, first.getAsJsonArray("pictures").size());
    }

    @Test
    public void bookingShowsTheDialogAndMissingNameOrPhoneIsRefused() {
        Calendar day = Calendar.getInstance();
        // Two days from today, formatted as yyyy-MM-dd in the default locale, is the text the test
        // picks in the date dialog.
        day.add(Calendar.DAY_OF_MONTH, 2);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
        ActivityController<AppointmentActivity> c = openWithId(AppointmentActivity.class, "21");
        AppointmentActivity a = c.get();
        click(a.findViewById(R.id.textDate));
        click(dialogText(date));
        assertEquals(date, text(a.getWindow().getDecorView(), R.id.textDate));

        type(a, R.id.editPeople, "4");
        // Checks run in order: with people filled in, a missing name is reported first, then a
        // missing phone once the name is typed.
        assertEquals("请输入联系人姓名", toastAfter(a.findViewById(R.id.btnSubmit)));
        type(a, R.id.editName, "王先生");
        assertEquals("请输入联系电话", toastAfter(a.findViewById(R.id.btnSubmit)));
        type(a, R.id.editPhone, "0612345678");
        click(a.findViewById(R.id.btnSubmit));
        // A successful booking opens a dialog containing textDes. The test waits for that rather
        // than for any dialog, since the date picker was also a dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textDes) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The summary joins the chosen date and the party size on two lines.
        assertEquals("预约日期:" + date + "\n就餐人数:4", ((TextView) d.findViewById(R.id.textDes)).getText().toString());
        c.destroy();
    }
}
