/*
 * Floating action button that opens and closes a vertical menu of CustomFabButtons with text
 * labels. Each child button must sit inside a LinearLayout whose parent is a FrameLayout, and this
 * button's own grandparent is the FrameLayout used as the overlay. addChildFabButton registers
 * buttons and labels and keeps them ordered by layout position; toggleButton then slides the child
 * layouts up in steps of dimenstion, shows the labels and expands the overlay, or reverses this.
 * isOpen drives the toggle and becomes false only after the delayed close step.
 */
package com.zalvebex.declaree.customViews.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class FabMenuButton extends FloatingActionButton {
    private boolean isOpen = false;
    /**
     * Vertical step between menu entries; as a field initializer it runs after the superclass
     * constructor, so resources are available.
     */
    private final float dimenstion = getResources().getDimension(R.dimen._52sdp);
    private ArrayList<CustomFabButtons> customFabButtonsArrayList;
    private ArrayList<TextView> fabLables;

    public FabMenuButton(Context context) {
        super(context);
    }

    public FabMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FabMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The label's click is forwarded to the button, and the label stays hidden until the menu
     * opens.
     */
    public void addChildFabButton(final CustomFabButtons customFabButtons, TextView textView, OnClickListener onClickListener) {
        if (customFabButtonsArrayList == null) {
            customFabButtonsArrayList = new ArrayList<>();
        }
        customFabButtons.setOnClickListener(onClickListener);
        customFabButtonsArrayList.add(customFabButtons);

        if (fabLables == null) {
            fabLables = new ArrayList<>();
        }
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                customFabButtons.callOnClick();
            }
        });

        textView.setVisibility(GONE);
        fabLables.add(textView);

        // Assumes the button's grandparent is the FrameLayout that holds all entries.
        FrameLayout frameLayout = (FrameLayout) customFabButtons.getParent().getParent();
        ArrayList<CustomFabButtons> tempFabButtons = new ArrayList<>();

        // Order the buttons as their parent layouts appear in the frame layout
        for (int j = 0; j < frameLayout.getChildCount(); j++) {
            for (int i = 0; i < customFabButtonsArrayList.size(); i++) {
                LinearLayout layout = (LinearLayout) customFabButtonsArrayList.get(i).getParent();
                if (frameLayout.getChildAt(j).getId() == layout.getId()) {
                    tempFabButtons.add(customFabButtonsArrayList.get(i));
                    break;
                }
            }
        }


        customFabButtonsArrayList.clear();
        customFabButtonsArrayList.addAll(tempFabButtons);
        // Reversed so the entry nearest the end of the FrameLayout comes first: children A, B, C
        // give C, B, A, and C then moves up one step, A three.
        Collections.reverse(customFabButtonsArrayList);
    }

    /**
     * Detaches listeners from all buttons and labels and empties both lists; a failure on one item
     * is printed and the loop continues.
     */
    public void removeAllMenuButtons() {
        if (customFabButtonsArrayList != null) {
            if (customFabButtonsArrayList.size() > 0) {
                for (Iterator<CustomFabButtons> iter = customFabButtonsArrayList.iterator(); iter.hasNext(); ) {
                    try {
                        iter.next().setOnClickListener(null);
                        iter.remove();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        if (fabLables != null) {
            if (fabLables.size() > 0) {
                for (Iterator<TextView> iter = fabLables.iterator(); iter.hasNext(); ) {
                    try {
                        iter.next().setOnClickListener(null);
                        iter.remove();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }


    public void toggleButton() {
        if (!isOpen) {
            showFABMenu();
        } else {
            closeFABMenu();
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Changes only the flag; no animation or layout change follows.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }


    private void showFABMenu() {
        // Set before the emptiness check, so the flag turns true even when no buttons were added.
        isOpen = true;

        if (customFabButtonsArrayList != null) {
            if (customFabButtonsArrayList.size() > 0) {

                startopenAnimation(this);
                float translateYDimenstion = dimenstion;
                // Entry i moves up by (i + 1) times dimenstion, e.g. the first by one step and the
                // third by three.
                for (int i = 0; i < customFabButtonsArrayList.size(); i++) {
                    LinearLayout parent = (LinearLayout) customFabButtonsArrayList.get(i).getParent();
                    parent.animate().translationY(-translateYDimenstion);


                    translateYDimenstion += dimenstion;
                }

                for (int i = 0; i < fabLables.size(); i++) {
                    fabLables.get(i).setVisibility(View.VISIBLE);
                }

                // The grandparent FrameLayout is stretched to fill its parent and given the
                // gray_very_light_transparent color while the menu is open.
                FrameLayout viewGroup = (FrameLayout) this.getParent().getParent();
                viewGroup.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                viewGroup.setBackgroundColor(getResources().getColor(R.color.gray_very_light_transparent));

            }
        }


    }

    private void closeFABMenu() {
        if (customFabButtonsArrayList != null) {
            if (customFabButtonsArrayList.size() > 0) {
                startCloseAnimation(this);
                for (int i = 0; i < customFabButtonsArrayList.size(); i++) {
                    LinearLayout parent = (LinearLayout) customFabButtonsArrayList.get(i).getParent();
                    parent.animate().translationY(0);
                }

                for (int i = 0; i < fabLables.size(); i++) {
                    fabLables.get(i).setVisibility(View.GONE);
                }

                final FrameLayout viewGroup = (FrameLayout) this.getParent().getParent();
                // After 300 ms the overlay shrinks back to wrap its content and loses its
                // background, and only then does isOpen become false, so a toggle during that time
                // calls closeFABMenu again.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewGroup.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        viewGroup.setBackgroundDrawable(null);
                        isOpen = false;
                    }
                }, 300);
            }
        }

    }

    private void startopenAnimation(View view) {
        Animation rotate_forword = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forword);
        view.startAnimation(rotate_forword);
    }

    private void startCloseAnimation(View view) {
        Animation rotate_backword = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backword);
        view.startAnimation(rotate_backword);
    }


}
