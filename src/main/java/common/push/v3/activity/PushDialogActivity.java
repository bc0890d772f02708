/*
 * Shows a push message as an alert dialog on top of an otherwise empty activity, and closes the
 * activity once the dialog is answered or cancelled. The title, body, optional launch intent and
 * flags come from the starting intent's extras, which are read when the dialog is first built. The
 * OK button launches the given intent, or the app's main activity as a fallback. The negative
 * button is either a plain Cancel or a Block that asks PushApiIntentService to report the message
 * id.
 */
package common.push.v3.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import common.push.v3.service.PushApiIntentService;
import common.push.v3.util.PushUtil;
import common.push.v3.Consts;

public class PushDialogActivity extends Activity {
	static final String TAG = PushDialogActivity.class.getSimpleName();

	/**
	 * These are extra keys read from the starting intent; PushApiIntentService reads
	 * EXTRA_MESSAGE_ID back from the block request under the same key.
	 */
	public static final String EXTRA_MESSAGE_ID = "message_id";
	public static final String EXTRA_KEY_TITLE = "title";
	public static final String EXTRA_KEY_BODY = "body";
	public static final String EXTRA_KEY_ONCLICK_INTENT = "onClickIntent";
	public static final String EXTRA_SHOW_BLOCK_BUTTON = "show_block_button";

	private static final int DIALOG = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		// The layout is looked up by its resource name at runtime instead of through a compiled
		// resource constant.
		setContentView(getResources().getIdentifier(
				Consts.RES_LAYOUT_ACTIVITY_PUSH_DIALOG,
				"layout",
				getPackageName()));
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		Log.d(TAG, "onCreateLog: id=" + id);
		final Dialog dialog;
		if (id == DIALOG) {
			final Intent intent = getIntent();
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle(intent.getStringExtra(EXTRA_KEY_TITLE))
					.setMessage(intent.getStringExtra(EXTRA_KEY_BODY))
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent onClickIntent = intent
									.getParcelableExtra(EXTRA_KEY_ONCLICK_INTENT);
							// When no launch intent was supplied, the fallback targets the main
							// activity found by PushUtil and passes a non-empty "uri" extra as its
							// data; if no main activity is found, nothing is started.
							if (onClickIntent == null) {
								ComponentName mainActivity = PushUtil.findMainActivityComponent(getApplicationContext());
								if (mainActivity != null) {
									onClickIntent = new Intent();
									onClickIntent.setComponent(mainActivity);
									if (!TextUtils.isEmpty(intent.getStringExtra("uri"))) {
										onClickIntent.setData(Uri.parse(intent
												.getStringExtra("uri")));
									}
								}
							}
							if (onClickIntent != null) {
								try {
									startActivity(onClickIntent);
								} catch (ActivityNotFoundException e) {
									Log.e(TAG, "Failed to start activity", e);
								}
							}
							// Every button path and the cancel path end with finish, so the
							// activity never stays open without its dialog.
							finish();
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});
			if (intent.getBooleanExtra(EXTRA_SHOW_BLOCK_BUTTON, false)) {
				builder.setNegativeButton("Block", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent blockIntent = new Intent(PushDialogActivity.this,
								PushApiIntentService.class);
						blockIntent.setAction(Consts.ACTION_BLOCK);
						blockIntent.putExtra(EXTRA_MESSAGE_ID,
								intent.getStringExtra(EXTRA_MESSAGE_ID));
						PushDialogActivity.this.startService(blockIntent);
						finish();
					}
				});
			} else {
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
			}
			dialog = builder.create();
		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		// Android builds the dialog for this id through onCreateDialog only once per activity
		// instance and shows the same dialog again on later resumes.
		showDialog(DIALOG);
	}
}
