/*
 * A fragment that inflates a grid layout and fills it from a delegate. It gets the delegate
 * through its host activity, which must implement DelegateProvider. Optional arguments choose the
 * layout ("layout") and the title ("title"). The title is pushed to the delegate on every resume.
 * The adapter is set after view state is restored, so the delegate, not the fragment, decides what
 * the grid shows.
 */
package app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.app.resources.LayoutIds;
import com.app.resources.ViewIds;

public class ImageGridFragment extends Fragment {
    public interface DelegateProvider {
        public Delegate getImageGridFragmentDelegate();
    }

    public static interface Delegate {
        public void setTitle(ImageGridFragment pickerFragment, CharSequence title);
        
        public ListAdapter getAdapter(ImageGridFragment pickerFragment);
    }
    
    private GridView gridView;
    
    protected Delegate getDelegate() {
        // The host activity is cast on every call. A host that does not implement DelegateProvider
        // throws ClassCastException, and a detached fragment fails with NullPointerException.
        return ((DelegateProvider) getActivity()).getImageGridFragmentDelegate();
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        int resId = LayoutIds.image_picker_grid;
        final Bundle args = getArguments();
        if(args != null) {
            // Without a "layout" argument the default image_picker_grid is inflated.
            resId = args.getInt("layout", resId);
        }
        
        final View view = inflater.inflate(resId, container, false);
        
        gridView = (GridView) view.findViewById(ViewIds.gridView);
        
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        final Bundle args = getArguments();
        
        if(args != null) {
            // A null "title" still reaches the delegate and is set as the label text.
            getDelegate().setTitle(this, args.getString("title"));
        }
    }
    
    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        
        // This runs after onCreateView each time the view is built, so gridView is non-null, and a
        // rebuilt view picks up whichever adapter the delegate holds at that moment.
        gridView.setAdapter(getDelegate().getAdapter(this));
    }
}
