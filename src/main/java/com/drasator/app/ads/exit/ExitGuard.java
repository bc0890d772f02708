/*
 * Decides what happens when the user tries to leave: show a ready primary exit ad, else a ready
 * secondary one, else a confirmation dialog. attach must come first, with the activity and both
 * suppliers. prepare fills each empty slot by asking its supplier for an ad and starting its load,
 * and a failed load empties that slot again. When a shown ad reports a choice, the guard releases
 * the ad and maps the choice to the callback: Exit and Cancel pass straight through, and Unknown
 * falls back to the dialog. Choosing to stay in the dialog calls prepare again.
 */
package com.drasator.app.ads.exit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import com.c.res.StringIds;

public class ExitGuard {

	public boolean debugLogging;
	/**
	 * There is one guard per process, and its slots and attached activity persist until changed.
	 */
	private static ExitGuard instance = new ExitGuard();
	private final String TAG = "ExitGuard";

	ExitAd primaryAd;
	ExitAd secondaryAd;

	private ExitAdSupplier primary;
	private ExitAdSupplier secondary;
	private Activity activity;	// 必要的外部数据

	private ExitAd pickAd(ExitAdSupplier source) {
		ExitAd ad = null;
		if(source != null) {
			ad = source.getAd();
		}

		if(ad != null) {
			ExitAdListener listener = new ExitAdListener()
			{
				@Override
				public void onAdFailed(ExitAd ad) {
					log("onFailedToReceiveAd: " + ad);
					// The failed ad is matched by identity against each slot, so a failure from an
					// ad that no longer fills a slot changes nothing.
					if(primaryAd == ad) primaryAd = null;
					else if(secondaryAd == ad) secondaryAd = null;
				}
				@Override
				public void onAdReceived(ExitAd ad) {
					log("onReceiveAd: " + ad);
				}
			};

			boolean suc;
			// The activity must already be attached here, because show starts the load with it.
			suc = ad.show(getActivity(), listener);
			// An ad whose show() returns false is released and not kept.
			if(!suc) ad.release();
			ad = suc ? ad : null;
		}

		return ad;
	}

	private void log(String str) {
		// Logging happens only while debugLogging is set.
		if(!debugLogging)
			return;

		Log.d(TAG, str);
	}

	private ExitGuard() {
	}

	public static ExitGuard getInstance() {
		return instance;
	}

	/** 以标准方式（对话框）显示提示框 */
	final void showPrompt(final ExitCallback exitCallback) {
		showDialog(exitCallback);
	}

	final private void showDialog(final ExitCallback exitCallback) {
		DialogInterface.OnClickListener onExit = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				exitCallback.onExit();
			}
		};

		DialogInterface.OnClickListener onStay = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prepare();
				exitCallback.onStay();
			}
		};

		// The dialog cannot be cancelled, so the user must press one of its two buttons.
		new AlertDialog.Builder(getActivity())
			.setMessage(StringIds.exitad_confirm_message)
			.setCancelable(false)
			.setPositiveButton(StringIds.exitad_button_exit, onExit)
			.setNegativeButton(StringIds.exitad_button_cancel, onStay)
			.show();
	}

	private boolean tryShowAd(ExitAd ad, final ExitCallback exitCallback)
	{
		log("present " + ad
				+ " " + (ad == null ? "" : ad.isReady()));
		boolean present = false;
		if(ad != null && ad.isReady())
		{
			ExitChoiceListener listener = new ExitChoiceListener()
			{
				@Override
				public void onChoice(ExitAd ad, ExitChoice choice) {
					// The shown ad has left its slot, so it is released here.
					releaseAd(ad);
					// A null choice is treated as Unknown.
					if(choice == null) choice = ExitChoice.Unknown;
					switch(choice)
					{
						case Unknown:
							// Unknown means the outcome could not be told, so the user is asked
							// with the dialog.
							showPrompt(exitCallback);
							break;
						case Cancel:
							exitCallback.onStay();
							break;
						case Exit:
							exitCallback.onExit();
							break;
					}
				}
			};

			// If showWithChoice returns false, onExit keeps the slot and tries the next option.
			present = ad.showWithChoice(activity, listener);
		}

		return present;
	}

	final Activity getActivity()
	{
		return this.activity;
	}

	/** 附接数据 */
	public void attach(Activity activity, ExitAdSupplier primary, ExitAdSupplier secondary) {
		this.activity = activity;
		this.primary = primary;
		this.secondary = secondary;
	}

	//--------------------------------------------------

	private ExitCallback callback = new ExitCallback()
	{
		@Override
		public void onExit() {
			getActivity().finish();
		}

		@Override
		public void onStay() {
		}
	};

	/** 处理一次退出事件时的按键回调。
	 * 退出时会回调exitCallback.onExit()方法，继续时会回调exitCallback.onStay()方法。<br/>
	 * 由于存在回调，请保证exitCallback发生回调之前，此对象可用。
	 *
	 * @param exitCallback 回调接口。为空则使用内置的逻辑。
	 */
	public void onExit(ExitCallback exitCallback) {
		if(exitCallback == null) {
			// A null callback is replaced with the built-in one, which finishes the activity on
			// exit and does nothing on stay.
			onExit(callback);
		} else {
			if(tryShowAd(primaryAd, exitCallback)) {
				// 展示了就不要再让它了
				primaryAd = null;
			} else if(tryShowAd(secondaryAd, exitCallback)) {
				secondaryAd = null;
			} else {
				showPrompt(exitCallback);
			}
		}
	}

	/** 准备好退出广告。已有的广告不会被替换。
	 */
	public void prepare() {
		// Filled slots are kept. For example, if only the secondary slot is empty, one call
		// fetches only one ad.
		if(primaryAd == null) primaryAd = pickAd(primary);
		if(secondaryAd == null) secondaryAd = pickAd(secondary);
	}

	/** 清理资源 */
	public void release() {
		// Each slot's ad is released before the slot is cleared.
		releaseAd(primaryAd);
		primaryAd = null;

		releaseAd(secondaryAd);
		secondaryAd = null;
	}

	private void releaseAd(ExitAd ad) {
		if(ad == null) return;
		ad.release();
	}
}
