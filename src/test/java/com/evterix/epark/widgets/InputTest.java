/*
 * Drives the app's entry widgets as their screens do and checks what they report. A four-box
 * verification code view and two six-digit password inputs get text or keyboard taps and must
 * report completion only when full. Two star rating bars are tapped through tapStar, and a
 * clearable edit text is emptied by a touch near its right edge. The key and tapStar helpers find
 * what to press among the widget's own children, so the tests rely on the keyboard being rows of
 * TextView keys and the bar having one child per star.
 */
package com.evterix.epark.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.CustomerKeyboard;
import com.evterix.epark.widget.PasswordEditText;
import com.evterix.epark.widget.RatingBar;
import com.evterix.epark.widget.ratingbar.BaseRatingBar;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;
import com.evterix.epark.widget.verifycode.CustomPasswordInputView;
import com.evterix.epark.widget.verifycode.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Code and password entry: completion is reported once the last box fills; star ratings report
 * only the user's taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputTest {

    @Test
    public void verificationCodeCompletesOnTheFourthDigit() {
        final VerificationCodeView icv = new VerificationCodeView(RuntimeEnvironment.getApplication());
        final List<String> told = new ArrayList<>();
        // The listener records the content as read at the moment of completion, plus each delete
        // report.
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                told.add("complete " + icv.getInputContent());
            }

            @Override
            public void deleteContent() {
                told.add("delete");
            }
        });
        // "1" then "23" make three digits, so nothing is reported yet.
        icv.getEditText().append("1");
        icv.getEditText().append("23");
        assertEquals("[]", told.toString());
        // The fourth digit completes the code as 1234; the fifth is expected to change nothing,
        // since only one completion with 1234 is seen.
        icv.getEditText().append("4");
        icv.getEditText().append("5");
        assertEquals("[complete 1234]", told.toString());
        // Editable.delete(3, 4) removes the fourth digit, leaving 123, which should be reported as
        // a delete.
        icv.getEditText().getText().delete(3, 4);
        // Six digits set at once are cut to the first four and reported as 9876.
        icv.getEditText().setText("987654");
        assertEquals("an SMS code longer than the boxes is cut to four",
                "[complete 1234, delete, complete 9876]", told.toString());
        icv.clearInputContent();
        assertEquals("", icv.getInputContent());
    }

    @Test
    public void passwordFromKeyboardIsFullAtSixDigits() {
        // Inflating the dialog layout gives the keyboard and password field as they appear in the
        // app, with no activity needed.
        ViewGroup dialog = (ViewGroup) View.inflate(RuntimeEnvironment.getApplication(),
                com.evterix.epark.R.layout.dialog_customer_keyboard, null);
        final PasswordEditText password = dialog.findViewById(com.evterix.epark.R.id.password_edit_text);
        CustomerKeyboard keyboard = dialog.findViewById(com.evterix.epark.R.id.custom_key_board);
        final List<String> full = new ArrayList<>();
        password.setOnPasswordFullListener(full::add);
        // Digits go to addPassword and the delete key to deleteLastPassword, as on the payment
        // dialog.
        keyboard.setOnCustomerKeyboardClickListener(new CustomerKeyboard.CustomerKeyboardClickListener() {
            @Override
            public void click(String number) {
                password.addPassword(number);
            }

            @Override
            public void delete() {
                password.deleteLastPassword();
            }
        });
        // Trace: 1, 2, 3, then delete removes the 3, then 4, 5, 6, leaving 12456, five digits, so
        // the field is not full yet.
        for (String key : new String[]{"1", "2", "3", "删除", "4", "5", "6"}) {
            key(keyboard, key).performClick();
        }
        assertEquals("[]", full.toString());
        // The "7" makes six digits, 124567, and fires the full listener once; the "9" comes after
        // the field is full and must be dropped.
        key(keyboard, "7").performClick();
        key(keyboard, "9").performClick();
        assertEquals("[124567]", full.toString());
        assertEquals("124567", password.getPasswordString());

        // This input is filled through its text: five characters give no completion, and the
        // sixth, appended, completes it as 123456.
        CustomPasswordInputView typed = new CustomPasswordInputView(RuntimeEnvironment.getApplication());
        final List<String> done = new ArrayList<>();
        typed.setOnCompleteListener(done::add);
        typed.setText("12345");
        assertEquals("[]", done.toString());
        typed.append("6");
        assertEquals("[123456]", done.toString());
    }

    /**
     * Walks the keyboard's children as rows of TextView keys and returns the first key whose text
     * matches. A missing label fails the test with the key's name.
     */
    private static View key(ViewGroup keyboard, String text) {
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                if (text.contentEquals(((TextView) row.getChildAt(i)).getText())) {
                    return row.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no key " + text);
    }

    /**
     * measure(0, 0) means UNSPECIFIED both ways, so the bar takes its natural size; layout then
     * gives each star child a position. The tap lands mid-star at y 5, sent through
     * dispatchTouchEvent so the bar's own touch handling runs.
     */
    private static void tapStar(BaseRatingBar bar, int star) {
        bar.measure(0, 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        View v = bar.getChildAt(star - 1);
        long t = SystemClock.uptimeMillis();
        float x = (v.getLeft() + v.getRight()) / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void ratingsReportTapsOnlyWhileClickable() {
        ScaleRatingBar evaluateStar = new ScaleRatingBar(RuntimeEnvironment.getApplication());
        final List<Float> ratings = new ArrayList<>();
        evaluateStar.setOnRatingChangeListener((bar, rating, fromUser) -> ratings.add(rating));
        evaluateStar.setNumStars(3);
        // A rating set from code is not reported, so the list holds only the tap on star 3.
        evaluateStar.setRating(1);
        tapStar(evaluateStar, 3);
        assertEquals("[3.0]", ratings.toString());
        // Once the bar is not clickable, the tap on star 2 must leave the list unchanged.
        evaluateStar.setClickable(false);
        tapStar(evaluateStar, 2);
        assertEquals("[3.0]", ratings.toString());

        RatingBar ratingBar = new RatingBar(RuntimeEnvironment.getApplication());
        final List<String> marks = new ArrayList<>();
        ratingBar.setOnStarChangeListener((mark, count) -> marks.add(mark + "/" + count));
        // Setting 4 stars from code isn't reported; the tap on star 2 reports mark 2.0 out of a
        // count of 5.
        ratingBar.setSelectedNumber(4);
        tapStar(ratingBar, 2);
        // After setCanClicked(false), the tap on star 5 must not be reported.
        ratingBar.setCanClicked(false);
        tapStar(ratingBar, 5);
        assertEquals("[2.0/5]", marks.toString());
    }

    @Test
    public void clearButtonEmptiesTheFieldAndMenuItemsAreReported() {
        // Placing the field in a set-up activity lets it take focus and get a real width.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearableEditText edit = new ClearableEditText(activity);
        activity.setContentView(edit);
        final List<Integer> menu = new ArrayList<>();
        edit.setOnTextContextMenuListener(menu::add);
        edit.setText("13800000000");
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the clear button sits.
        assertNull("no clear button without focus", edit.getCompoundDrawables()[2]);
        edit.requestFocus();
        long t = SystemClock.uptimeMillis();
        // Once focused, an ACTION_UP 5 pixels inside the right edge falls on the clear button and
        // empties the field; no ACTION_DOWN is sent, so the widget must act on the up alone.
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, edit.getWidth() - 5, 5, 0));
        assertEquals("", edit.getText().toString());
        // Calling the menu handler with the paste id should pass that id to the listener.
        edit.onTextContextMenuItem(android.R.id.paste);
        assertEquals(Integer.valueOf(android.R.id.paste), menu.get(0));
    }
}
