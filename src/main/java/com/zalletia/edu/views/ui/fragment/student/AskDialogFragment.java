/*
 * Shows a bottom sheet with two tabs, a paid-question page and a free-question page. onViewCreated
 * binds the tab bar and the pager and links them both ways. onStart stretches the sheet to full
 * height. Once the view is attached, it takes the sheet's BottomSheetBehavior, sets a 200 dp peek
 * height and installs the drag callback. submitQuestion and payQuestion forward to the host
 * activity, which has to be an AddQuestionActivity.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.edu.R;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.views.ui.activities.student.AddQuestionActivity;
import com.zalletia.edu.views.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class AskDialogFragment extends BottomSheetDialogFragment {

    private static AskDialogFragment instance;
    /**
     * Assigned only inside the runnable posted in onStart, so it is null until that runnable runs.
     * The callback below reads it.
     */
    private BottomSheetBehavior<View> behavior;

    @BindView(R.id.tablayoutAsk) TabLayout tablayoutAsk;
    @BindView(R.id.askViewpager) ViewPager askViewpager;

    public static AskDialogFragment getInstance() {
        synchronized (AskDialogFragment.class) {
            if (instance == null) {
                instance = new AskDialogFragment();
            }
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the view itself.
        return inflater.inflate(R.layout.fragment_ask_dialog, container, false);
    }

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the uses of tablayoutAsk and askViewpager below.
        ButterKnife.bind(this, view);

        List<Fragment> fragments = new ArrayList<>();
        // Tab order is index 0 paid and index 1 free, and both pages are shared single instances.
        fragments.add(PaidQuestionFragment.getInstance());
        fragments.add(FreeQuestionFragment.getInstance());

        askViewpager.setAdapter(new FragmentAdapter(
                getChildFragmentManager(),
                fragments
        ));
        // The two listeners keep tabs and pages in step: swiping selects the matching tab, and
        // tapping a tab moves the pager.
        askViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayoutAsk));
        tablayoutAsk.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(askViewpager));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the container the dialog wraps the content in. MATCH_PARENT
            // lets the sheet expand to full screen height.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final View view = getView();
        // This is posted because the parent view and its behavior can be reached only after the
        // view is attached. The cast to CoordinatorLayout.LayoutParams requires that parent to sit
        // in a CoordinatorLayout.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setBottomSheetCallback(bottomSheetCallback);
                // The collapsed sheet shows 200 dp of content, converted to pixels for this device
                // by DeviceInfoKt.dip2px.
                behavior.setPeekHeight(DeviceInfoKt.dip2px(getActivity(), 200.0F));
            }
        });
    }

    // Dragging the sheet snaps it back to the collapsed state.
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // behavior is assigned before this callback is installed, so it is not null
                    // when a state change arrives.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING)
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // No per-frame work is done here, because only state changes matter.
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    public void submitQuestion(){
        ((AddQuestionActivity)getActivity()).submitQuestion();
    }

    /**
     * fee is passed on unchanged as a string, and the same cast rule applies.
     */
    public void payQuestion(String fee){
        ((AddQuestionActivity)getActivity()).submitPaidQuestion(fee);
    }
}
