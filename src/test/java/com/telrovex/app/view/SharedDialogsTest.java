/*
 * Tests the shared dialogs on a plain Robolectric Activity, reading what each one shows by view
 * id. A WarningDialog's int argument picks its title and button words, and an optional String
 * fills its content. A listener records each button press into clicks, so a test checks the press
 * order as a single string. TipDialog's self-dismissal is checked by moving the main looper's
 * clock forward, not by waiting. The other tests check StringLoadingDialog's default text and a
 * caller closing an ExpressDialog through its content view.
 */
package com.telrovex.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.view.express.ExpressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs: what they show and which choice they report. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    private Activity activity;
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Shows the dialog, then attaches a listener that adds "left" or "right" to clicks, and
     * returns the same dialog so it can be used inline.
     */
    private WarningDialog shown(WarningDialog dialog) {
        dialog.show();
        dialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                clicks.add("left");
            }

            @Override
            public void onRightClick() {
                clicks.add("right");
            }
        });
        return dialog;
    }

    /**
     * Reads the text of the TextView with that id inside the dialog's own view tree.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void warningDialogShowsItsTypesWordsAndReportsTheButtonPressed() {
        WarningDialog delete = shown(new WarningDialog(activity, 3));
        assertEquals("确定要删除该地址吗？", text(delete, R.id.tv_layout_warning_title));
        assertEquals("删除", text(delete, R.id.tv_layout_warning_sure));
        // The sure view reports onRightClick and the cancel view onLeftClick, so tapping sure and
        // then cancel records [right, left].
        delete.findViewById(R.id.tv_layout_warning_sure).performClick();
        delete.findViewById(R.id.tv_layout_warning_cancel).performClick();
        assertEquals("[right, left]", clicks.toString());

        // Types whose callers act on the left button put the confirming word there.
        WarningDialog removeGoods = shown(new WarningDialog(activity, 13));
        assertEquals("删除", text(removeGoods, R.id.tv_layout_warning_cancel));
        WarningDialog noLocation = shown(new WarningDialog(activity, 50));
        assertEquals("重新定位", text(noLocation, R.id.tv_layout_warning_cancel));
    }

    @Test
    public void warningDialogShowsTheTextItsCallerGives() {
        // With a String argument, type 28 shows the caller's text as the content and puts 重新编辑 on
        // the sure button.
        WarningDialog reason = shown(new WarningDialog(activity, 28, "营业执照不清晰"));
        assertEquals("营业执照不清晰", text(reason, R.id.tv_layout_warning_content));
        assertEquals("重新编辑", text(reason, R.id.tv_layout_warning_sure));

        // Type 50 with a String shows that text as its content, where 280 shows type 50 without
        // one.
        WarningDialog cancelReason = shown(new WarningDialog(activity, 50, "骑手超时"));
        assertEquals("骑手超时", text(cancelReason, R.id.tv_layout_warning_content));

        WarningDialog unbind = new WarningDialog(activity, 9);
        // Called before show(). The third word lands on the cancel view, the left button, as the
        // next assertion shows.
        unbind.setDialogText("解绑微信", "解绑后将无法用微信登录", "确认解绑", "取消");
        shown(unbind);
        assertEquals("确认解绑", text(unbind, R.id.tv_layout_warning_cancel));
        unbind.findViewById(R.id.tv_layout_warning_cancel).performClick();
        // Only the one tap in this test is recorded, since clicks is new for each test.
        assertEquals("[left]", clicks.toString());
    }

    @Test
    public void tipDialogShowsTheMessageAndClosesItselfAfterTwoSeconds() {
        // An array, so the lambda below can write to it while the variable itself stays final.
        final boolean[] dismissed = {false};
        TipDialog tip = new TipDialog(activity, "验证码已发送！");
        tip.show();
        tip.setOnDismissListener(d -> dismissed[0] = true);
        assertEquals("验证码已发送！", text(tip, R.id.tv_layout_tip_content));
        assertTrue(tip.isShowing());

        // Robolectric's main looper runs on a fake clock, so this runs the dialog's delayed
        // dismissal at once without the test really waiting two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(tip.isShowing());
        assertTrue(dismissed[0]);
    }

    @Test
    public void loadingAndLayoutDialogsShowTheirViews() {
        StringLoadingDialog loading = new StringLoadingDialog(activity);
        loading.show();
        // StringLoadingDialog built without text shows 加载中... by default.
        assertEquals("加载中...", text(loading, R.id.tv_layout_loading_text));
        loading.dismiss();
        assertFalse(loading.isShowing());

        // The caller binds its close button through getCreateView() after show().
        final ExpressDialog express = new ExpressDialog(activity, R.layout.layout_tip_dialog);
        express.show();
        // getCreateView returns the inflated content of the given layout; the tip layout is reused
        // here only for its one TextView.
        View content = express.getCreateView().findViewById(R.id.tv_layout_tip_content);
        content.setOnClickListener(v -> express.dismiss());
        content.performClick();
        assertFalse(express.isShowing());
    }
}
