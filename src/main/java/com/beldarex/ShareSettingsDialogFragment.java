/*
 * Shows a dialog listing share platforms from the host's delegate, each row with its authorization
 * status and a button to authorize or log out. On API 14 and above, the framework dialog gets its
 * content from onCreateView. Below that, onCreateView returns null and onCreateDialog builds an
 * AlertDialog around the same content, so createContentView runs on either path and sets the
 * adapter. Authorizing launches an OAuth activity with request code 1. Only a RESULT_OK reply or a
 * logout refreshes the rows, which then re-read each platform's state.
 */
package com.beldarex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.c.app.ads.ActivityRedirect;
import com.c.a.m.auth.core.SharePlatform;
import com.c.a.m.a.oauth.OauthActivity;
import com.app.resources.LayoutIds;
import com.app.resources.ResourceIds;
import com.app.resources.ViewIds;

public class ShareSettingsDialogFragment extends DialogFragment {
  /**
   * Created by createContentView; onAuthResult refreshes through it.
   */
  private BaseAdapter adapter;

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  private Dialog createLegacyDialog(Bundle savedInstanceState) {
    // No parent container, since the AlertDialog attaches the view itself.
    final View view = createContentView(getActivity().getLayoutInflater(), null, savedInstanceState);
    return new AlertDialog.Builder(getActivity()).setView(view).create();
  }

  private View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(LayoutIds.share_settings, container, false);
    adapter = createAdapter();
    ((ListView) view.findViewById(ViewIds.listView)).setAdapter(adapter);
    return view;
  }

  final ShareSettingsDelegate getShareDelegate() {
    return ((ShareSettingsHost) getActivity()).getShareSettingsDialogFragmentDelegate();
  }

  private void onAuthResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      // Rebinding re-reads isAuthorized, flipping the row's status text and button.
      adapter.notifyDataSetChanged();
    }
  }

  private void deauthorize(final BaseAdapter adapter, final SharePlatform platform) {
    platform.logout();
    adapter.notifyDataSetChanged();
  }

  private BaseAdapter createAdapter() {
    return new BaseAdapter() {

      private void bindRow(final SharePlatform platform, final View view) {
        // Read once per bind; the click listener acts on this value until the next rebind.
        final boolean authorized = platform.isAuthorized();
        final BaseAdapter rowAdapter = this;

        final int statusText = (authorized ? ResourceIds.share_settings_status_authorized
            : ResourceIds.share_settings_status_unauthorized);
        final int buttonText = (authorized ? ResourceIds.share_settings_button_deauthorize : ResourceIds.share_settings_button_authorize);

        ((TextView) view.findViewById(ViewIds.service_name)).setText(platform.getDisplayName());
        ((TextView) view.findViewById(ViewIds.status)).setText(statusText);

        final Button button = ((Button) view.findViewById(ViewIds.action_button));
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (authorized) {
              deauthorize(rowAdapter, platform);
            } else {
              authorize(rowAdapter, platform);
            }
          }
        });
      }

      @Override
      public int getCount() {
        // Asks the delegate each time, so the rows follow its current list.
        return getShareDelegate().getShareServices().size();
      }

      @Override
      public Object getItem(int position) {
        return getShareDelegate().getShareServices().get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // Reuses a recycled view only if it is the cell layout, recognised by its root id.
        if (convertView == null || convertView.getId() != ViewIds.share_settings_cell) {
          view = getActivity().getLayoutInflater().inflate(LayoutIds.share_settings_cell, parent, false);
        } else {
          view = convertView;
        }

        final SharePlatform item = getShareDelegate().getShareServices().get(position);
        bindRow(item, view);

        return view;
      }

    };
  }

  /**
   * Launches the activity that ActivityRedirect maps OauthActivity to.
   */
  final void authorize(final BaseAdapter adapter, final SharePlatform platform) {
    final Intent intent = new Intent(getActivity(), ActivityRedirect.mapActivity(OauthActivity.class));
    // The platform key travels under "service"; code 1 routes the reply to onAuthResult.
    intent.putExtra("service", platform.getKey());
    startActivityForResult(intent, 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
    case 1:
      onAuthResult(resultCode, data);
      break;
    default:
      break;
    }
  }

  @Override
  @SuppressLint("NewApi")
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // Title and outside-touch cancel are applied to whichever dialog either path produced.
    final Dialog dialog = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? super.onCreateDialog(savedInstanceState)
        : createLegacyDialog(savedInstanceState));
    dialog.setTitle(ResourceIds.share_settings_dialog_title);
    dialog.setCanceledOnTouchOutside(true);

    return dialog;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Null on older versions because the legacy dialog already holds the content.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? createContentView(inflater, container, savedInstanceState)
        : null);
  }
}
