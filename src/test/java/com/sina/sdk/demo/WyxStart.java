/*
 * Prints a readable run of the demo screen. The log is streamed to standard output, the app starts
 * without agreeing, and then each whitespace-separated step is applied and followed by settle.
 * afterTask prints each new toast as soon as the looper task that raised it finishes, so toasts
 * keep their order even within one step. show prints only the dialogs not printed before, using
 * the toasts counter and the dialogs list as state carried between steps.
 */
package com.sina.sdk.demo;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wyx.ysr.mi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start of the program, not a test: runs WyxActivity in its host, Robolectric, against the SDK
 * server stand-in, which announces a version newer than the app's, then performs the input in the
 * system property "input": a view's id name taps it, "amount=N" types N into the amount field,
 * "back" presses Back. After each step it prints each toast, each dialog that opened with its
 * texts, and the log lines.
 */
public class WyxStart extends AppTest {
	/**
	 * Number of toasts already printed. It only grows, because the shown-toast count only grows
	 * during the run.
	 */
	private int toasts;
	private final List<Dialog> dialogs = new ArrayList<>();

	{
		// The instance initializer runs before AppTest's @Before method, so the server is created
		// announcing version 2.
		newestVersion = 2;
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		start();
		show();
		// An absent or blank property trims to "", which splits into one empty step that is
		// skipped, so only the start is printed.
		for (String step : System.getProperty("input", "").trim().split("\\s+")) {
			if (step.isEmpty()) {
				continue;
			}
			System.out.println("> " + step);
			// The top dialog is captured before the step, so Back goes to it if it is showing and
			// to the activity otherwise. Down then up makes one full key press.
			Dialog top = ShadowDialog.getLatestDialog();
			if (step.equals("back")) {
				for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
					KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
					if (top != null && top.isShowing()) {
						top.dispatchKeyEvent(key);
					} else {
						activity.dispatchKeyEvent(key);
					}
				}
			} else if (step.startsWith("amount=")) {
				((EditText) activity.findViewById(R.id.tv_phone_num)).setText(step.substring("amount=".length()));
			} else {
				// getIdentifier returns 0 for an unknown name, and find returns null for a view
				// that is not on screen. Both cases print "[no view]" instead of throwing.
				int id = activity.getResources().getIdentifier(step, "id", activity.getPackageName());
				View view = id == 0 ? null : find(id);
				if (view == null) {
					System.out.println("[no view] " + step);
				} else {
					view.performClick();
				}
			}
			settle();
			show();
		}
	}

	@Override
	protected void afterTask() {
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Prints each dialog that opened since the last step, and whether the screen closed. */
	private void show() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (!dialogs.contains(dialog)) {
				dialogs.add(dialog);
				List<String> texts = new ArrayList<>();
				collect(dialog.getWindow().getDecorView(), texts);
				System.out.println("[dialog] " + dialog.getClass().getSimpleName() + " " + texts);
			}
		}
		if (activity.isFinishing()) {
			System.out.println("[screen closed] " + activity.getClass().getSimpleName());
		}
	}

	/**
	 * Walks the view tree depth first and collects the text of each visible TextView that has
	 * text, in layout order. TextView subclasses such as buttons and fields count too. Hidden or
	 * empty TextViews add nothing.
	 */
	private static void collect(View view, List<String> texts) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE
				&& ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
