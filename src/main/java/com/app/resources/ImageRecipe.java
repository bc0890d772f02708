/*
 * Holds the state for one composed picture: the input and each layer as a BitmapSource, most of
 * them cached on disk. One static recipe is active; setInstance releases the old one and starts
 * the new, which readies the cache, moves an in-memory input to disk, loads a typeface and sets
 * four empty texts. requestResult hands back a current composite or starts an ImageJob whose
 * callbacks split the input into tricolor, outline and tone-mask layers, then post rebuild, which
 * builds tone, base and composite layers and tells queued listeners. Layer setters mark the result
 * dirty.
 */
package com.app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.app.resources.source.BitmapSource;
import com.app.resources.source.FileBitmapSource;
import com.app.resources.source.ResourceBitmapSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ImageRecipe {

    /**
     * The active recipe; null until setInstance first runs.
     */
    private static ImageRecipe instance;
    /**
     * Folder loadTypeface reads font files from; while null, no typeface is loaded.
     */
    private static File cacheDirectory;

    /**
     * Output width and height in pixels for every bitmap renderBitmap makes, and the area
     * TextLayouter insets its caption boxes from.
     */
    private int width = 480;

    private int height = 640;

    /**
     * Tone resource name that ToneMaskDrawer tiles; starts as the first name ResourceLookup lists.
     */
    private String templateName = getDefaultTemplate();

    /**
     * Null until start fills in four empty strings, so setTexts and getTexts need a started
     * recipe.
     */
    private List<String> texts;

    /**
     * Made in initCache during start; cacheBitmap uses it, so caching works only after start.
     */
    private BitmapCache diskCache;

    private Context context;

    /**
     * Insets in top, left, bottom, right order, turned into caption boxes by TextLayouter.
     */
    private Padding topMargins = new Padding(12.0f, 20.0f, 12.0f, 20.0f);

    private Padding bottomMargins = new Padding(40.0f, 20.0f, 20.0f, 30.0f);

    /**
     * Caption text size in pixels, read once by each TextLayouter.
     */
    private int textSize = 64;

    private String seed;

    /**
     * When true, tone layers are also saved as clippedTone and release keeps the saved files.
     */
    public boolean debug;

    /**
     * Caption font for the top and bottom labels; stays null when no cache directory is set.
     */
    Typeface typeface;

    /**
     * Held from create until start saves it as the input file and drops the reference.
     */
    private Bitmap inputBitmap;

    /**
     * Picture source that both job listeners load; for recipes made by create it is set in start.
     */
    BitmapSource input;

    /**
     * Clipped background from BackgroundDrawer; null unless both source and cutout load.
     */
    BitmapSource background;

    /**
     * Set by createBaseLayer; once non-null, requestResult composites on the spot instead of
     * starting a job.
     */
    BitmapSource base;

    BitmapSource overlay;

    /**
     * volatile, so values the split callbacks write are visible to whichever thread later reads
     * them in rebuild.
     */
    volatile BitmapSource outline;

    volatile BitmapSource toneMask;

    volatile BitmapSource tricolor;

    /**
     * Cutout and source are the two inputs BackgroundDrawer combines; changing either recomputes
     * background.
     */
    BitmapSource cutout;

    BitmapSource source;

    /**
     * Last composite; handed out as it is while dirty is false.
     */
    private BitmapSource result;

    /* Dirty flag for result */
    private boolean dirty;

    /**
     * Listeners waiting for a result; rebuild calls each with initial set to true.
     */
    private List<ResultListener> listeners = new ArrayList<>();

    private BackgroundMaskBuilder maskBuilder;

    /**
     * Null until start; a non-null set marks the recipe as started and lists the jobs release must
     * cancel.
     */
    Set<ImageJob> pendingTasks = null;

    /**
     * Created when requestResult starts the split job; while set, later requests only queue their
     * listener.
     */
    BitmapSplitter splitter;

    /**
     * Guards requestMask so only one mask job is started per recipe.
     */
    private boolean maskRequested;

    private ImageRecipe() {}

    /**
     * Nothing runs until setInstance starts the recipe; the seed is the current time in
     * milliseconds.
     */
    public ImageRecipe(Context context, BitmapSource input) {
        this.context = context;
        this.input = input;
        seed = "" + System.currentTimeMillis();
    }

    /**
     * Creates a fresh ARGB_8888 bitmap of width by height and lets the drawer fill the whole rect.
     * A false return recycles it and yields null; otherwise the caller owns the bitmap and
     * recycles it.
     */
    Bitmap renderBitmap(final CanvasDrawer drawer) {
        Bitmap bitmap;
        Rect rect = new Rect(0, 0, width, height);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!drawer.draw(canvas, rect)) {
            bitmap.recycle();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Looks the tone's resource id up by name and decodes it with inScaled off, so its pixel size
     * does not follow screen density. The drawable repeats the tile both ways over rect, with
     * anti-aliasing and dither off so each pattern pixel stays sharp.
     */
    BitmapDrawable loadDrawable(String name, Rect rect) {
        int toneId = ResourceLookup.getInstance().getToneId(name);
        Resources res = getContext().getResources();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, toneId, opts);
        BitmapDrawable d = new BitmapDrawable(res, bitmap);
        d.setAntiAlias(false);
        d.setDither(false);
        d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        d.setBounds(rect);
        return d;
    }

    /**
     * Saves under label and returns a source that reads the file back; the caller still owns the
     * bitmap and recycles it.
     */
    BitmapSource cacheBitmap(String label, Bitmap bitmap) {
        File file = diskCache.save(label, bitmap);
        return new FileBitmapSource(file);
    }

    public static ImageRecipe getInstance() {
        return instance;
    }

    /**
     * The bitmap stays in memory until start saves it as the input file.
     */
    public static ImageRecipe create(Context context, Bitmap input) {
        ImageRecipe recipe = new ImageRecipe(context, null);
        recipe.inputBitmap = input;
        return recipe;
    }

    final void drawBitmap(Canvas canvas, Bitmap bitmap, Rect rect) {
        drawBitmapWithMode(canvas, bitmap, rect, PorterDuff.Mode.SRC_OVER);
    }

    /**
     * A null bitmap is skipped, so drawers can pass whatever loadBitmap returned; the null source
     * rect stretches the whole bitmap over rect.
     */
    final void drawBitmapWithMode(Canvas canvas, Bitmap bitmap,
                                  Rect rect, PorterDuff.Mode mode) {
        if (bitmap != null) {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(mode));
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
    }

    /**
     * Hands the bitmap back to the source that loaded it; skipped when either is null.
     */
    void recycleBitmap(BitmapSource source, Bitmap bitmap) {
        if (source != null && bitmap != null) {
            source.recycle(bitmap);
        }
    }

    /**
     * Setting the current instance again does nothing. The old recipe is released before the new
     * one starts, and the cache folder is emptied only when there was no previous instance, since
     * start receives old == null.
     */
    public static void setInstance(ImageRecipe value) {
        if (value != instance) {
            ImageRecipe old = instance;
            instance = value;
            if (old != null) {
                old.release();
            }
            value.start(old == null);
        }
    }

    public static void setCacheDirectory(File directory) {
        cacheDirectory = directory;
    }

    /**
     * Uses a builder folder under the external cache; reset deletes the files in it before reuse.
     */
    private void initCache(boolean reset) {
        File parent = new File(context.getExternalCacheDir(), "builder");
        parent.mkdirs();
        if (reset) {
            File[] files = parent.listFiles();
            // Null when the directory could not be made, as with external storage unavailable.
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
        File nomedia = new File(parent, ".nomedia");
        try {
            // .nomedia tells Android media scanners to skip the folder; an existing file or a
            // failure to create it does not stop the cache.
            nomedia.createNewFile();
        } catch (IOException e) {
            // ignore
        }
        diskCache = new BitmapCache(parent, getSeed());
    }

    /**
     * Returns null while no tone mask exists; otherwise the tone drawn through the mask, which is
     * still null if the mask fails to load.
     */
    private Bitmap createToneLayer(String toneName) {
        Bitmap mask;
        if (toneMask == null) {
            mask = null;
        } else {
            mask = renderBitmap(new ToneMaskDrawer(this, toneName));
            if (debug) {
                cacheBitmap("clippedTone", mask);
            }
        }
        return mask;
    }

    public static File getCacheDirectory() {
        return cacheDirectory;
    }

    /**
     * Needs tricolor and outline; a null mask is allowed, as drawBitmap skips it. The rendered
     * base is cached, recycled, and the result marked dirty.
     */
    private void createBaseLayer(Bitmap mask) {
        if (tricolor == null || outline == null) {
            return;
        }
        Bitmap base = renderBitmap(new BaseLayerDrawer(this, mask));
        if (base == null) {
            return;
        }
        this.base = cacheBitmap("base", base);
        base.recycle();
        markDirty();
    }

    /**
     * Clears dirty, so requestResult can hand this result out directly.
     */
    private void setResult(BitmapSource source) {
        result = source;
        dirty = false;
    }

    // copies the red channel into every channel, alpha included
    Bitmap redToAllChannels(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // A 4x5 matrix in rows of R, G, B and A; a 1 in column 0 of each row (indices 0, 5, 10,
        // 15) copies red into that channel, so a pixel with red 200 comes out as 200 in all four.
        float[] array = new float[20];
        array[0] = 1F;
        array[5] = 1F;
        array[10] = 1F;
        array[15] = 1F;
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(array)));
        Canvas canvas = new Canvas(result);
        // Density 0 turns off density scaling, so the copy keeps the source's pixel size.
        canvas.setDensity(0);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return result;
    }

    private void setOverlay(BitmapSource source) {
        overlay = source;
        markDirty();
    }

    /**
     * The clipped background depends on the cutout, so it is rebuilt right away.
     */
    private void setCutout(BitmapSource value) {
        cutout = value;
        markDirty();
        background = createClippedBackground();
    }

    final Bitmap loadBitmap(BitmapSource source) {
        if (source == null) {
            return null;
        }
        return source.load();
    }

    /**
     * Runs once per recipe; a second call throws. The cache must be ready before the in-memory
     * input is saved to it.
     */
    private void start(boolean initial) {
        if (pendingTasks != null) {
            throw new IllegalStateException("cannot reactivate an once activated recipe");
        }
        pendingTasks = new HashSet<>();
        initCache(initial);
        if (inputBitmap != null) {
            input = cacheBitmap("input", inputBitmap);
            inputBitmap = null;
        }
        loadTypeface();

        texts = new ArrayList<>(4);
        texts.add("");
        texts.add("");
        texts.add("");
        texts.add("");
    }

    /**
     * Cancels pending jobs, drops every layer source and, unless debug is set, deletes the saved
     * files.
     */
    private void release() {
        for (ImageJob task : pendingTasks) {
            task.cancel();
        }
        input = null;
        background = null;
        base = null;
        overlay = null;
        outline = null;
        toneMask = null;
        tricolor = null;
        cutout = null;
        source = null;
        result = null;
        if (diskCache != null && !debug) {
            diskCache.clearSaved();
        }
        typeface = null;
    }

    private void markDirty() {
        dirty = true;
    }

    /**
     * Posted after a split finishes: draws the tone layer for the current template, builds the
     * base from it, composites, and tells every queued listener.
     */
    final void rebuild() {
        Bitmap mask = createToneLayer(templateName);
        createBaseLayer(mask);
        setResult(createComposite());
        BitmapSource result = getResult();
        for (ResultListener listener : listeners) {
            listener.onResult(true, result);
        }
    }

    private BitmapSource createClippedBackground() {
        Bitmap clipped;
        clipped = renderBitmap(new BackgroundDrawer(this));
        BitmapSource cached;
        if (clipped == null) {
            cached = null;
        } else {
            cached = cacheBitmap("clippedBackground", clipped);
            clipped.recycle();
        }
        return cached;
    }

    /**
     * CompositeDrawer always returns true, so renderBitmap never yields null here.
     */
    private BitmapSource createComposite() {
        Bitmap bitmap = renderBitmap(new CompositeDrawer(this));
        BitmapSource source = cacheBitmap("composited", bitmap);
        bitmap.recycle();
        return source;
    }

    private void loadTypeface() {
        File cacheDir = getCacheDirectory();
        if (cacheDir != null) {
            Locale locale = Locale.getDefault();
            String name;
            // A Japanese locale picks one font file, any other language the other.
            if (locale.getLanguage().equals("ja")) {
                name = "huifontp29.ttf";
            } else {
                name = "#44v2.ttf";
            }
            File file = new File(cacheDir, name);
            typeface = Typeface.createFromFile(file);
        }
    }

    public void setOverlayFromResource(int resId) {
        setOverlay(new ResourceBitmapSource(getContext().getResources(), resId));
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        setOverlay(cacheBitmap("overlay", bitmap));
    }

    public void setSource(BitmapSource source) {
        this.source = source;
        markDirty();
        background = createClippedBackground();
    }

    /**
     * Compared by reference, then by equals, so null is allowed and an equal name does nothing.
     * The base is rebuilt only when a tone mask exists.
     */
    public void setTemplateName(String value) {
        if (templateName != value && (value == null || !value.equals(templateName))) {
            templateName = value;
            markDirty();
            Bitmap mask = createToneLayer(value);
            if (mask != null) {
                createBaseLayer(mask);
            }
        }
    }

    /**
     * Only the first four entries are used and nulls become empty strings; the result is not
     * marked dirty.
     */
    public void setTexts(String[] textArray) {
        if (textArray.length < 4) {
            throw new IllegalArgumentException("textArray must have four elements");
        }
        for (int i = 0; i < 4; i++) {
            texts.set(i, textArray[i] == null ? "" : textArray[i]);
        }
    }

    /**
     * Returns false when the listener is answered at once with initial false: a clean result is
     * reused, or, with a base present, a composite is built on the calling thread. Otherwise the
     * listener is queued and true returned; only a request made while no splitter exists starts
     * the split job.
     */
    public boolean requestResult(ResultListener listener) {
        boolean isPending;
        BitmapSource result = getResult();
        if (result != null && !dirty) {
            // request is already fulfilled
            listener.onResult(false, result);
            isPending = false;
        } else if (base != null) {
            // base is already exists, so task is lightweight.
            setResult(createComposite());
            listener.onResult(false, getResult());
            isPending = false;
        } else {
            listeners.add(listener);
            // A splitter already existing means the job is running; the listener just joins the
            // queue.
            if (splitter != null) {
                isPending = true;
            } else {
                splitter = new BitmapSplitter();
                ImageJob task = new ImageJob(new MaskLoadListener(this));
                // TaskRemover drops the job from pendingTasks when it is done; execute queues it
                // on AsyncTask's serial executor.
                pendingTasks.add(task);
                task.setListener(new TaskRemover(this));
                new RunnerTask().execute(task);
                isPending = true;
            }
        }
        return isPending;
    }

    public void setCutoutFromResource(int resId) {
        setCutout(new ResourceBitmapSource(getContext().getResources(), resId));
    }

    public String getSeed() {
        return seed;
    }

    public String[] getTemplates() {
        return ResourceLookup.getInstance().getToneNames();
    }

    public String getDefaultTemplate() {
        return getTemplates()[0];
    }

    public Context getContext() {
        return context;
    }

    public Padding getTopMargins() {
        return topMargins;
    }

    public Padding getBottomMargins() {
        return bottomMargins;
    }

    public int getTextSize() {
        return textSize;
    }

    public BitmapCache getDiskCache() {
        return diskCache;
    }

    public boolean hasBackground() {
        return background != null;
    }

    public BitmapSource getBase() {
        return base;
    }

    public BitmapSource getResult() {
        return result;
    }

    public BackgroundMaskBuilder getMaskBuilder() {
        if (maskBuilder == null) {
            maskBuilder = new BackgroundMaskBuilder(diskCache);
        }
        return maskBuilder;
    }

    /**
     * Only the first call starts the mask job; later calls return the same builder.
     */
    public BackgroundMaskBuilder requestMask() {
        BackgroundMaskBuilder maskBuilder = getMaskBuilder();
        if (!maskRequested) {
            maskRequested = true;
            ImageJob task = new ImageJob(new MaskedCompositeListener(this, maskBuilder));
            pendingTasks.add(task);
            task.setListener(new MaskTaskRemover(this));
            // Bound before queueing so release() can cancel it; its own pool thread, since a paused build would hold the serial queue.
            (task.runner = new RunnerTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, task);
        }
        return maskBuilder;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String[] getTexts() {
        return texts.toArray(new String[0]);
    }

    /**
     * Each renderer has its own TextLayouter, so label caching is per renderer.
     */
    public TextRenderer createTextRenderer() {
        return new DefaultTextRenderer(this);
    }
}
