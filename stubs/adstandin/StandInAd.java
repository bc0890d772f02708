// Stand-in ad views shared by the ad SDK stand-ins (MoPub, AdMob, Flurry): a plain full-screen ad
// that closes on a tap or on Back, and a plain 50 dp banner. Both say they are stand-in ads.
package adstandin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class StandInAd {

	private StandInAd() {
	}

	/** Shows a full-screen stand-in ad; onClosed runs once, when a tap or Back closes it. */
	public static Dialog showFullScreen(Context context, String network, final Runnable onClosed) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView text = label(context, "Stand-in ad\n" + network + "\n\nTap or press Back to close", 0xff37474f);
		text.setTextSize(20);
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(text);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				onClosed.run();
			}
		});
		dialog.show();
		return dialog;
	}

	/** A stand-in banner, 50 dp high and as wide as its container. */
	public static View banner(Context context, String network) {
		TextView text = label(context, "Stand-in ad · " + network, 0xff607d8b);
		int height = Math.round(50 * context.getResources().getDisplayMetrics().density);
		text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		return text;
	}

	private static TextView label(Context context, String message, int background) {
		TextView text = new TextView(context);
		text.setText(message);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(background);
		return text;
	}
}
