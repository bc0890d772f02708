/*
 * Hosts the photo editor screen and routes its fragments, dialogs and share targets. It opens on
 * the overlay editor fragment. The delegate objects it hands to the fragments call back into its
 * package-private methods to pick images or text, open the editor, save and share. The edited
 * bitmap lives in currentImage, which the delegates set. Each share path writes that bitmap to the
 * ImageRecipe disk cache as a file, then hands the file, or a stream of it, to another app or an
 * uploader. Results from launched activities arrive in onActivityResult, keyed by the REQUEST_
 * constants, and some are deferred until the next onResume or until OAuth succeeds.
 */
package app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.c.a.m.a.oauth.OauthActivity;
import com.c.a.m.auth.core.ShareImage;
import com.c.a.m.auth.core.PelteTo;
import com.c.a.m.auth.core.SharePlatform;
import com.c.a.m.auth.core.Uploader;
import com.pelteto.facebook.FacebookConfig;
import com.pelteto.facebook.FacebookPhotoPoster;
import com.pelteto.twitter.TwitterConfig;
import com.pelteto.twitter.TwitterStatusPoster;
import com.c.a.m.a.storage.FileSaver;
import com.sdk.app.share.LineShare;
import com.sdk.app.share.ShareHelper;
import com.c.app.ads.ActivityRedirect;
import com.c.app.ads.AdFlowController;
import com.app.resources.DrawableIds;
import com.app.resources.ImageRecipe;
import com.app.resources.LayoutIds;
import com.app.resources.PickerIntents;
import com.app.resources.ResourceIds;
import com.beldarex.BaseActivity;
import com.beldarex.EditorDelegate;
import com.beldarex.EditorFragment;
import com.beldarex.EditorHost;
import com.beldarex.ItemList;
import com.beldarex.MessageComposeDelegate;
import com.beldarex.MessageComposeFragment;
import com.beldarex.MessageComposeHost;
import com.beldarex.OverlayEditorDelegate;
import com.beldarex.OverlayEditorFragment;
import com.beldarex.OverlayEditorHost;
import com.beldarex.ProgressDialogs;
import com.beldarex.SequenceList;
import com.beldarex.ShareSettingsDelegate;
import com.beldarex.ShareSettingsDialogFragment;
import com.beldarex.ShareSettingsHost;
import com.pinterest.pinit.PinIt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class EditorActivity extends BaseActivity implements EditorHost, MessageComposeHost, OverlayEditorHost, ShareSettingsHost {
    /**
     * Request codes for startActivityForResult, which onActivityResult switches on, so each must
     * stay distinct. REQUEST_OVERLAY_PICKER is package-visible because OverlayEditorDelegateImpl
     * passes it to presentImagePickerActivity.
     */
    private static final int REQUEST_FB_MESSENGER = 7;
    private static final int REQUEST_INSTAGRAM = 6;
    private static final int REQUEST_LINE = 5;
    private static final int REQUEST_OAUTH = 3;
    static final int REQUEST_OVERLAY_PICKER = 1;
    private static final int REQUEST_OVERLAY_TEXT_EDITOR = 4;
    private static final int REQUEST_SENDMAIL = 2;
    /**
     * Bitmap being edited and shared. EditorDelegateImpl.showBitmap sets it, SavedImageListener
     * replaces it after a save, and the share and save paths read it. It is null until one of
     * those has run.
     */
    Bitmap currentImage;
    /**
     * Replaced on each presentMessageComposer call, so the composer fragment gets the platform,
     * uploader and appended text of the last chosen service.
     */
    private MessageComposeDelegate messageComposeDialogFragmentDelegate;
    /**
     * Cache for getPictureOutputDirectory. Null means either not yet resolved or unavailable last
     * time, and in both cases the next call tries again.
     */
    private File pictureOutputDirectory;
    /**
     * Action to run once OAuth returns RESULT_OK. presentOauthAuthorizer sets it, and
     * handleOauthResult clears it whatever the result.
     */
    private Runnable runnableOnAuthorized;
    /**
     * One-shot action that onResume runs and clears. It lets a fragment change requested from an
     * activity result happen once the activity has resumed, rather than inside onActivityResult.
     */
    private Runnable runnableOnResume;
    /**
     * Created lazily by getShareSettingsDialogFragmentDelegate.
     */
    private ShareSettingsDelegate shareSettingsDialogFragmentDelegate;
    private OverlayEditorDelegate overlayEditorFragmentDelegate = new OverlayEditorDelegateImpl(this);
    private EditorDelegate editorFragmentDelegate = new EditorDelegateImpl(this);
    /**
     * Shared by didSaveImage, the two dismiss listeners and onDestroy.
     */
    private AdFlowController middleFlipController = new AdFlowController(new MiddleFlipHost(this));

    /**
     * Joins the non-empty strings with single spaces. TextUtils.isEmpty treats null as empty, so
     * null and empty entries are skipped without leaving double spaces. For example, {"Hi", "",
     * "tag"} gives "Hi tag", {null, "tag"} gives "tag", and all-empty input gives "".
     */
    final String concatStrings(String[] texts) {
        StringBuilder b = new StringBuilder();
        boolean first = true;
        for (String s : texts) {
            if (!TextUtils.isEmpty(s)) {
                // first stays true until something is appended, so the separator only goes between
                // kept entries, never before the first.
                if (first) {
                    first = false;
                } else {
                    b.append(" ");
                }
                b.append(s);
            }
        }
        return b.toString();
    }

    final void didFailToSaveImage() {
    }

    /**
     * Calls showAd first, then shows a cancelable message built from the given string resource.
     * Closing it with OK, back or an outside touch calls showPendingAd through DismissOkListener
     * or DismissCancelListener.
     */
    final void didSaveImage(int message) {
        getMiddleFlipController().showAd();
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(true)
                .setOnCancelListener(new DismissCancelListener(this))
                .setPositiveButton(ResourceIds.button_ok, new DismissOkListener(this))
                .create();
        // An outside touch cancels the dialog, which goes to the cancel listener rather than the
        // OK one.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    final AdFlowController getMiddleFlipController() {
        return this.middleFlipController;
    }

    /**
     * Resolves a subfolder of the public Pictures directory and caches it. mkdirs returns false
     * both on failure and when the folder already exists, so its result is ignored and exists()
     * decides. On failure the field is reset to null and null is returned, which makes the save
     * chooser hide the gallery option.
     */
    private File getPictureOutputDirectory() {
        if (this.pictureOutputDirectory == null) {
            this.pictureOutputDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Manga Comic Camera");
            this.pictureOutputDirectory.mkdirs();
            if (!this.pictureOutputDirectory.exists()) {
                this.pictureOutputDirectory = null;
            }
        }
        return this.pictureOutputDirectory;
    }

    private void handleInstagramResult(int resultCode, Intent data) {
    }

    private void handleLineResult(int resultCode, Intent data) {
    }

    /**
     * Takes the pending runnable and clears the field before running it. A failed or cancelled
     * login therefore drops the retry. A rerun that reaches presentOauthAuthorizer again can also
     * store a fresh runnable without it being wiped afterwards.
     */
    private void handleOauthResult(int resultCode, Intent data) {
        Runnable runnable = this.runnableOnAuthorized;
        this.runnableOnAuthorized = null;
        if (resultCode == RESULT_OK && runnable != null) {
            runnable.run();
        }
    }

    /**
     * A successful pick does not present the editor here but schedules it for the next onResume.
     */
    private void handleOverlayPickerResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presentEditorFragmentOnNextResume();
        }
    }

    /**
     * RESULT_OK from the mail chooser counts as a save and shows the mail saved message; any other
     * result takes the failure path.
     */
    private void handleSendmailResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            didSaveImage(ResourceIds.label_saved_mail);
        } else {
            didFailToSaveImage();
        }
    }

    /**
     * Same deferral as handleOverlayPickerResult, for results from the text editor activity.
     */
    private void handleTextEditorResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presentEditorFragmentOnNextResume();
        }
    }

    /**
     * Returns null instead of throwing when the file cannot be opened; postToService checks for
     * that null. The caller owns the returned stream.
     */
    private InputStream openFileInputStream(File file) {
        FileInputStream stream;
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            stream = null;
        }
        return stream;
    }

    /**
     * Looks up the platform under this service's key and casts it to FacebookConfig.
     * presentSaveDestinationChooser only offers this option when getPlatform returns non-null for
     * the same key. The last argument is the fixed text that postText appends after the user's own
     * words.
     */
    final void postToFacebook() {
        FacebookConfig platform = (FacebookConfig) PelteTo.getInstance().getPlatform("facebook");
        presentMessageComposer(platform, new FacebookPhotoPoster(platform), getString(ResourceIds.action_save_facebook), "http://promo.example/facebook");
    }

    /**
     * Pads the image to a square and caches it as a JPEG at quality 90 under its own file name,
     * leaving image.jpg untouched. It then launches the share intent under REQUEST_INSTAGRAM. If
     * no app handles the intent, didFailToSaveImage is called.
     */
    final void postToInstagram() {
        Bitmap padToSquare = ShareHelper.padToSquare(this.currentImage);
        Intent shareIntent = ShareHelper.createInstagramShareIntent(this,
                ImageRecipe.getInstance().getDiskCache().save("image-square.jpg", padToSquare, Bitmap.CompressFormat.JPEG, 90));
        try {
            startActivityForResult(shareIntent, REQUEST_INSTAGRAM);
        } catch (ActivityNotFoundException e) {
            didFailToSaveImage();
        }
    }

    /**
     * Same flow as postToInstagram, but with the unpadded image written to image.jpg and the
     * request code REQUEST_LINE.
     */
    final void postToLine() {
        Intent shareIntent = LineShare.createImageIntent(this,
                ImageRecipe.getInstance().getDiskCache().save("image.jpg", this.currentImage, Bitmap.CompressFormat.JPEG, 90));
        try {
            startActivityForResult(shareIntent, REQUEST_LINE);
        } catch (ActivityNotFoundException e) {
            didFailToSaveImage();
        }
    }

    /**
     * Hands the file URI of the cached JPEG to PinIt. No request code is used here, so nothing
     * from this path comes back through onActivityResult.
     */
    final void postToPinterest() {
        File imageFile = ImageRecipe.getInstance().getDiskCache().save("image.jpg", this.currentImage, Bitmap.CompressFormat.JPEG, 90);
        PinIt pinIt = new PinIt();
        pinIt.setImageUri(Uri.fromFile(imageFile));
        pinIt.doPinIt(this);
    }

    /**
     * Builds a retry runnable for this exact call first, so an unauthorized service can rerun it
     * after OAuth. When the service is authorized, it caches the image, opens a stream and uploads
     * it behind a progress dialog that ShareResultHandler dismisses. If the stream cannot be
     * opened, the method returns without a dialog or callback.
     */
    final void postToService(SharePlatform service, Uploader uploader, String message) {
        PostServiceRunnable request = new PostServiceRunnable(this, service, uploader, message);
        if (!service.isAuthorized()) {
            presentOauthAuthorizer(service, request);
            return;
        }
        // The stream goes into ShareImage and is not closed in this method.
        InputStream inputStream = openFileInputStream(ImageRecipe.getInstance().getDiskCache().save("image.jpg", this.currentImage, Bitmap.CompressFormat.JPEG, 90));
        if (inputStream != null) {
            ShareImage shareImage = new ShareImage(inputStream, "image/jpeg").setDescription(message);
            ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(this);
            progressDialog.show();
            ShareResultHandler resultHandler = new ShareResultHandler(this, progressDialog, service, request);
            uploader.upload(shareImage, resultHandler);
        }
    }

    /**
     * Same as postToFacebook but for the "twitter" key; its appended text also carries a hashtag.
     */
    final void postToTwitter() {
        TwitterConfig platform = (TwitterConfig) PelteTo.getInstance().getPlatform("twitter");
        presentMessageComposer(platform, new TwitterStatusPoster(platform), getString(ResourceIds.action_save_twitter), "http://promo.example/twitter #mangacomiccamera");
    }

    /**
     * When PickerIntents.isPickIntent reports that another app launched this activity to pick
     * content, the cached image's URI goes back with RESULT_OK and the activity finishes.
     * Otherwise the image goes to MessengerUtils.shareToMessenger under REQUEST_FB_MESSENGER.
     */
    final void postWithFacebookMessenger() {
        Uri imageUri = Uri.fromFile(ImageRecipe.getInstance().getDiskCache().save("image.jpg", this.currentImage, Bitmap.CompressFormat.JPEG, 90));
        if (PickerIntents.isPickIntent(this)) {
            setResult(RESULT_OK, PickerIntents.buildIntent(imageUri, "image/jpeg"));
            finish();
            return;
        }
        com.facebook.messenger.MessengerUtils.shareToMessenger(this, REQUEST_FB_MESSENGER, PickerIntents.fromUri(imageUri, "image/jpeg"));
    }

    /**
     * With replace true, the dialog fragment is passed to presentFragment like any other screen.
     * Otherwise any fragment tagged "dialog" is removed in the same transaction and the new one is
     * shown as a dialog under that tag, so a second call replaces the earlier dialog instead of
     * stacking on it.
     */
    private void presentDialogFragment(DialogFragment newFragment, boolean replace) {
        if (replace) {
            presentFragment(newFragment, true);
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Because the transaction is on the back stack, popping it closes this dialog and reverses
        // the removal of the previous one.
        ft.addToBackStack(null);
        newFragment.show(ft, "dialog");
    }

    final void presentEditorFragment() {
        presentFragment(new EditorFragment(), true);
    }

    private void presentEditorFragmentOnNextResume() {
        this.runnableOnResume = new PresentEditorRunnable(this);
    }

    final void presentImagePickerActivity(int tab) {
        presentImagePickerActivity(tab, -1);
    }

    /**
     * A negative code starts the picker without expecting a result, and the one-argument form
     * passes -1 for that. The class launched comes from ActivityRedirect.mapActivity.
     */
    final void presentImagePickerActivity(int tab, int code) {
        Intent intent = new Intent(this, ActivityRedirect.mapActivity(ImagePickerActivity.class));
        intent.putExtra(ImagePickerActivity.EXTRA_MODE, tab);
        if (code >= 0) {
            startActivityForResult(intent, code);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Sets the delegate returned by getMessageComposeDialogFragmentDelegate before the fragment is
     * shown. The fragment arguments carry only the title, while platform, uploader and appended
     * text stay in the delegate.
     */
    private void presentMessageComposer(SharePlatform platformConfig, Uploader uploader, String title, String message) {
        MessageComposeFragment dialog = new MessageComposeFragment();
        this.messageComposeDialogFragmentDelegate = new MessageComposeDelegateImpl(this, platformConfig, uploader, message);
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        presentDialogFragment(dialog, true);
    }

    /**
     * Sends the platform key as the "service" extra and stores the runnable that handleOauthResult
     * runs on RESULT_OK. A second call before the result arrives overwrites the first runnable.
     * ShareResultHandler also calls this method after a cancelled upload.
     */
    final void presentOauthAuthorizer(SharePlatform platformConfig, Runnable runnable) {
        Intent intent = new Intent(this, ActivityRedirect.mapActivity(OauthActivity.class));
        intent.putExtra("service", platformConfig.getKey());
        this.runnableOnAuthorized = runnable;
        startActivityForResult(intent, REQUEST_OAUTH);
    }

    private void presentOverlayEditorFragment() {
        presentFragment(new OverlayEditorFragment(), false);
    }

    /**
     * Builds the destinations in display order, pairing each action runnable with a label and
     * icon. Optional entries appear only when their platform is registered, their app is installed
     * or PinIt.meetsRequirements is true, and the gallery entry only when the output folder
     * exists. If every check fails, the list holds just the messenger and email entries.
     */
    final void presentSaveDestinationChooser() {
        ItemList items = new ItemList();
        items.add(new PostMessengerRunnable(this), new SaveOptionItem(getString(ResourceIds.action_save_messenger), DrawableIds.save_messenger));
        if (PelteTo.getInstance().getPlatform("facebook") != null) {
            items.add(new PostFacebookRunnable(this), new SaveOptionItem(getString(ResourceIds.action_save_facebook), DrawableIds.save_fb));
        }
        if (ShareHelper.isInstagramInstalled(this)) {
            items.add(new PostInstagramRunnable(this), new SaveOptionItem(getString(ResourceIds.action_save_instagram), DrawableIds.save_instagram));
        }
        if (LineShare.isLineInstalled(this)) {
            items.add(new PostLineRunnable(this), new SaveOptionItem(getString(ResourceIds.action_save_line), DrawableIds.save_line));
        }
        if (PinIt.meetsRequirements()) {
            items.add(new PostPinterestRunnable(this), new SaveOptionItem(getString(ResourceIds.action_save_pinterest), DrawableIds.save_pinterest));
        }
        if (PelteTo.getInstance().getPlatform("twitter") != null) {
            items.add(new PostTwitterRunnable(this), new SaveOptionItem(getString(ResourceIds.action_save_twitter), DrawableIds.save_twitter));
        }
        items.add(new SendMailRunnable(this), new SaveOptionItem(getString(ResourceIds.action_save_email), DrawableIds.save_email));
        if (getPictureOutputDirectory() != null) {
            items.add(new SaveToGalleryRunnable(this), new SaveOptionItem(getString(ResourceIds.action_save_gallery), DrawableIds.save_save));
        }
        // The labels come from items.getLabels(), and SaveOptionClickListener looks the clicked
        // row up with items.get(which), so both rely on the same positions.
        SaveOptionItem[] labels = (SaveOptionItem[]) items.getLabels().toArray(new SaveOptionItem[0]);
        // The same array is passed twice: once as the adapter's data and once for the icons that
        // getView looks up by position.
        SaveOptionAdapter adapter = new SaveOptionAdapter(this, this, android.R.layout.select_dialog_item, android.R.id.text1, labels, labels);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setAdapter(adapter, new SaveOptionClickListener(this, items))
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Passes replace false, so the settings are shown as a real dialog on the back stack.
     */
    final void presentSettingsDialog() {
        presentDialogFragment(new ShareSettingsDialogFragment(), false);
    }

    /**
     * The tab goes in as EXTRA_MODE. The result comes back under REQUEST_OVERLAY_TEXT_EDITOR, and
     * RESULT_OK schedules the editor fragment.
     */
    final void presentTextEditorActivity(int tab) {
        Intent intent = new Intent(this, ActivityRedirect.mapActivity(OverlayTextEditorActivity.class));
        intent.putExtra(OverlayTextEditorActivity.EXTRA_MODE, tab);
        startActivityForResult(intent, REQUEST_OVERLAY_TEXT_EDITOR);
    }

    /**
     * Writes the image as PNG into the picture folder through FileSaver. SaveStreamHolder supplies
     * the bytes, and SaveDoneCallback dismisses the progress dialog and reports the outcome.
     */
    final void saveToGallery() {
        SaveStreamHolder saveStreamHolder = new SaveStreamHolder(this, this.currentImage);
        FileSaver fileSaver = new FileSaver(this, getPictureOutputDirectory());
        ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(this);
        progressDialog.show();
        fileSaver.save(saveStreamHolder, "image/png", new SaveDoneCallback(this, progressDialog));
    }

    /**
     * Shares the cached JPEG through a system chooser, whose result arrives under
     * REQUEST_SENDMAIL. If no activity can handle the intent, the exception is only logged.
     */
    final void sendMail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(ImageRecipe.getInstance().getDiskCache().save("image.jpg", this.currentImage, Bitmap.CompressFormat.JPEG, 90)));
        intent.setType("image/jpeg");
        try {
            startActivityForResult(Intent.createChooser(intent, getText(ResourceIds.choose_application)), REQUEST_SENDMAIL);
        } catch (ActivityNotFoundException e) {
            Log.w(Application.TAG, e);
        }
    }

    /**
     * Offers the decorate actions. When ImageRecipe already has a background, the area and the
     * image are separate entries; otherwise one entry picks both. So the list has three entries
     * with a background and two without.
     */
    final void startAdvancedMode() {
        SequenceList decorateActions = new SequenceList();
        decorateActions.add(new PickToneRunnable(this), getString(ResourceIds.editor_action_decorate_tone));
        if (ImageRecipe.getInstance().hasBackground()) {
            decorateActions.add(new PickBackgroundMaskRunnable(this), getString(ResourceIds.editor_action_decorate_background_area));
            decorateActions.add(new PickBackgroundRunnable(this), getString(ResourceIds.editor_action_decorate_background_image));
        } else {
            decorateActions.add(new PickBackgroundMaskAndImageRunnable(this), getString(ResourceIds.editor_action_decorate_background));
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setItems(decorateActions.toCharSequenceArray(), new DecorateActionClickListener(this, decorateActions))
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @Override
    public EditorDelegate getEditorFragmentDelegate() {
        return this.editorFragmentDelegate;
    }

    @Override
    public MessageComposeDelegate getMessageComposeDialogFragmentDelegate() {
        return this.messageComposeDialogFragmentDelegate;
    }

    @Override
    public OverlayEditorDelegate getOverlayEditorFragmentDelegate() {
        return this.overlayEditorFragmentDelegate;
    }

    /**
     * Built on first request with the platforms for the "facebook" and "twitter" keys, in that
     * order, exactly as getPlatform returns them; later calls reuse the same delegate.
     */
    @Override
    public ShareSettingsDelegate getShareSettingsDialogFragmentDelegate() {
        if (this.shareSettingsDialogFragmentDelegate == null) {
            ArrayList platforms = new ArrayList<>();
            platforms.add(PelteTo.getInstance().getPlatform("facebook"));
            platforms.add(PelteTo.getInstance().getPlatform("twitter"));
            this.shareSettingsDialogFragmentDelegate = new ShareSettingsDelegateImpl(this, platforms);
        }
        return this.shareSettingsDialogFragmentDelegate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_OVERLAY_PICKER:
                handleOverlayPickerResult(resultCode, data);
                break;
            case REQUEST_SENDMAIL:
                handleSendmailResult(resultCode, data);
                break;
            case REQUEST_OAUTH:
                handleOauthResult(resultCode, data);
                break;
            case REQUEST_OVERLAY_TEXT_EDITOR:
                handleTextEditorResult(resultCode, data);
                break;
            case REQUEST_LINE:
                handleLineResult(resultCode, data);
                break;
            case REQUEST_INSTAGRAM:
                handleInstagramResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, which throws if the window has
        // already been set up.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fragment_container_noad);
        // The overlay editor fragment is the first screen the activity shows.
        presentOverlayEditorFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the ad controller to dismiss its ad while the activity is destroyed.
        if (this.middleFlipController != null) {
            this.middleFlipController.dismissAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the field before running the runnable, so it runs once per scheduling, and a
        // runnable that schedules another is not wiped out.
        if (this.runnableOnResume != null) {
            Runnable runnable = this.runnableOnResume;
            this.runnableOnResume = null;
            runnable.run();
        }
    }
}
