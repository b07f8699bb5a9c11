/*
 * Adds a fixed pixel gap before each item along a LinearLayoutManager's axis, skipping the first
 * item unless asked, and a trailing gap after the last item only when asked. Any other layout
 * manager is treated as horizontal.
 */
package com.talnerio.all.fashionapp.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap in px between the items of a list, along its orientation; optionally also before the first
 * and after the last item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final boolean mSpaceBeforeFirst;
    private final boolean mSpaceAfterLast;

    public SpaceItemDecoration(int space) {
        this(space, false, false);
    }

    public SpaceItemDecoration(int space, boolean spaceBeforeFirst, boolean spaceAfterLast) {
        mSpace = space;
        mSpaceBeforeFirst = spaceBeforeFirst;
        mSpaceAfterLast = spaceAfterLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With space 16 and no extras, a three-item horizontal list gets left offsets 0, 16, 16
        // and right offsets 0, 0, 0, so gaps sit only between items.
        int before = position == 0 && !mSpaceBeforeFirst ? 0 : mSpace;
        int after = position == state.getItemCount() - 1 && mSpaceAfterLast ? mSpace : 0;
        boolean vertical = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
