/*
 * Robolectric tests drive each dialog through its real layout. Every test builds a dialog on a
 * set-up Activity, shows it, clicks views by id, and checks visibility, toasts and what the
 * callbacks appended to reported. The memo tests also pass through the album and permission
 * popups, which ShadowAlertDialog exposes as the latest AlertDialog.
 */
package com.tool.newtool145.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.newtool145.entitys.MemoEntity;
import com.yelian.csjslgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh Activity and an empty
     * reported list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Callbacks append here in call order, so one equality check covers both what fired and its
     * order.
     */
    private final List<Object> reported = new ArrayList<>();

    private <T extends Dialog> T show(T dialog) {
        dialog.show();
        // Runs what showing posted to the main looper, so views and window attributes are settled
        // before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        // Throws if the id is not in the dialog's views, so a missing view fails the test.
        dialog.findViewById(id).performClick();
    }

    @Test
    public void confirmShowsTextsAndOnlyTvRightConfirms() {
        ConfirmDialog dialog = show(new ConfirmDialog(activity, "删除", "确定删除吗？", () -> reported.add("confirm")));
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        click(dialog, R.id.tv_left);
        assertFalse(dialog.isShowing());
        assertTrue(reported.isEmpty());
        show(dialog);
        click(dialog, R.id.tv_right);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm"), reported);
    }

    @Test
    public void editReportsTrimmedTextAndToastsOnEmpty() {
        // The third argument pre-fills the field and the second becomes its hint; confirm reports
        // trimmed text, so "  a " arrives as "a".
        EditDialog dialog = show(new EditDialog(activity, "标题", "提示", "  a ", reported::add));
        assertEquals("标题", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("提示", ((EditText) dialog.findViewById(R.id.et_content)).getHint().toString());
        click(dialog, R.id.tv_confirm);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("a"), reported);

        show(dialog);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("   ");
        click(dialog, R.id.tv_confirm);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Whitespace trims to empty, so the dialog toasts and still closes but reports nothing
        // new.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("a"), reported);
    }

    @Test
    public void moodViewsReportOneToEight() {
        MoodDialog dialog = show(new MoodDialog(activity, reported::add));
        for (int id : new int[]{R.id.iv_mood_01, R.id.iv_mood_02, R.id.iv_mood_03, R.id.iv_mood_04,
                R.id.iv_mood_05, R.id.iv_mood_06, R.id.iv_mood_07, R.id.iv_mood_08}) {
            show(dialog);
            click(dialog, id);
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8), reported);
    }

    @Test
    public void diaryMoreReportsItemId() {
        DiaryMoreDialog dialog = show(new DiaryMoreDialog(activity, reported::add));
        click(dialog, R.id.tv_delete);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(R.id.tv_delete), reported);
    }

    @Test
    public void windowsHaveTheirGravityAndWidthAndNoTitle() {
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        float density = activity.getResources().getDisplayMetrics().density;
        // Null texts and listeners suffice here, because these dialogs are only shown and never
        // clicked.
        Object[][] cases = {
                {new ConfirmDialog(activity, "", "", null), Gravity.CENTER, screen},
                {new EditDialog(activity, null, null, null, null), Gravity.CENTER, screen - Math.round(60 * density)},
                {new MoodDialog(activity, null), Gravity.BOTTOM, screen},
                {new DiaryMoreDialog(activity, null), Gravity.BOTTOM, screen},
                {new CreateMemoDialog(activity, null, null), Gravity.CENTER, screen - Math.round(40 * density)},
        };
        for (Object[] c : cases) {
            WindowManager.LayoutParams lp = show((Dialog) c[0]).getWindow().getAttributes();
            // No android.R.id.title view means the window has no title bar.
            assertNull(((Dialog) c[0]).findViewById(android.R.id.title));
            assertEquals(c[1], lp.gravity);
            assertEquals(c[2], lp.width);
        }
    }

    private CreateMemoDialog showMemo(MemoEntity memo) {
        // A save is recorded as "content|coverPath" and a delete as the MemoEntity itself, so the
        // test can tell which fired.
        return show(new CreateMemoDialog(activity, memo, new CreateMemoDialog.MemoListener() {
            @Override
            public void onSave(String content, String coverPath) {
                reported.add(content + "|" + coverPath);
            }

            @Override
            public void onDelete(MemoEntity deleted) {
                reported.add(deleted);
            }
        }));
    }

    private static ImageView awaitImage(ImageView view) throws InterruptedException {
        // Glide delivers results through the main looper, so each round idles it and waits 50 ms,
        // for up to about 5 seconds. A still-empty view is returned, so the caller's assert fails.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return view;
    }

    @Test
    public void createPicksCoverFromAlbumThenSaves() throws Exception {
        // Registers one PNG, so the album lists exactly one photo.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "cover.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        // The path the provider assigned to the row; the save report must end with this same path.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        // A real 8×8 PNG gives Glide a file to decode for both the thumbnail and the cover.
        new File(path).getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(path));
        // With both permissions held, the request reports success at once and no popup appears.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateMemoDialog dialog = showMemo(null);
        // With neither a cover nor text, the cover toast shows, so the cover is checked first.
        click(dialog, R.id.tv_right);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        click(dialog, R.id.iv);
        AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        // The album view is a ScrollView around the grid, and its first cell is the inserted
        // photo.
        ViewGroup grid = (ViewGroup) ((ViewGroup) shadowOf(album).getView()).getChildAt(0);
        assertNotNull(awaitImage((ImageView) grid.getChildAt(0)).getDrawable());
        grid.getChildAt(0).performClick();
        album.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the picked cover reach the dialog's iv before polling for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(awaitImage(dialog.findViewById(R.id.iv)).getDrawable());

        click(dialog, R.id.tv_right);
        // A cover alone is not enough: empty text toasts, and the dialog stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("买牛奶");
        click(dialog, R.id.tv_right);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("买牛奶|" + path), reported);
    }

    @Test
    public void createToastsWhenPermissionRefusedAtPopup() {
        // No permission is granted in this test, so clicking the cover shows the confirm popup,
        // whose refusal must toast.
        CreateMemoDialog dialog = showMemo(null);
        click(dialog, R.id.iv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请授予存储权限", ShadowToast.getTextOfLatestToast());
        // Refusing keeps the memo dialog open, and closing it afterwards reports nothing.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.iv_close);
        assertFalse(dialog.isShowing());
        assertTrue(reported.isEmpty());
    }

    @Test
    public void editModePrefillsKeepsCoverAndDeletes() {
        MemoEntity memo = new MemoEntity("旧内容", "/sdcard/old.png");
        CreateMemoDialog dialog = showMemo(memo);
        TextView left = dialog.findViewById(R.id.tv_left);
        assertEquals("删除", left.getText().toString());
        assertEquals(Color.RED, left.getCurrentTextColor());
        click(dialog, R.id.tv_right);
        assertFalse(dialog.isShowing());
        // Re-shown after the save, delete must hand back the very memo instance that was passed
        // in.
        show(dialog);
        click(dialog, R.id.tv_left);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("旧内容|/sdcard/old.png", memo), reported);
    }
}
