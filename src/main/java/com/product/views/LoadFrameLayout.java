package com.product.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.norrorex.on.R;

public class LoadFrameLayout extends FrameLayout {
  @LayoutRes public final int emptyLayoutRes;
  @LayoutRes public final int errorLayoutRes;
  @LayoutRes public final int loadingLayoutRes;
  public View contentView;
  public View emptyView;
  public View errorView;
  public View loadingView;

  public LoadFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    int[] loadFrameLayout = R.styleable.LoadFrameLayout;
    TypedArray typedArray = context.obtainStyledAttributes(attrs, loadFrameLayout, defStyle, 0);
    try {
      int indexCount = 0;
      // Indices follow the order of the styleable array: 0 is empty, 1 is error, 2 is loading. A
      // value of -1 means the attribute was not given.
      emptyLayoutRes = typedArray.getResourceId(indexCount++, -1);
      errorLayoutRes = typedArray.getResourceId(indexCount++, -1);
      loadingLayoutRes = typedArray.getResourceId(indexCount++, -1);
    } finally {
      // Recycled in finally so the TypedArray is returned even if a lookup throws.
      typedArray.recycle();
    }
  }

  public void showContent() {
    showOnly(contentView);
  }

  public void showEmpty() {
    showOnly(emptyView);
  }

  public void showError() {
    showOnly(errorView);
  }

  public void showLoading() {
    showOnly(loadingView);
  }

  /**
   * Every child other than viewToShow becomes GONE. Passing null, or a view that is not a child,
   * hides all children.
   */
  public final void showOnly(View viewToShow) {
    for (int i = 0, count = getChildCount(); i < count; i++) {
      View child = getChildAt(i);
      if (child == viewToShow) {
        child.setVisibility(View.VISIBLE);
      } else {
        child.setVisibility(View.GONE);
      }
    }
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // Content should have been inflated from XML.
    contentView = getChildAt(0);

    // The state views are inflated only after the XML children exist, so they are appended after
    // the content view at index 0. Any attribute left unset (-1) adds no view.
    if (emptyLayoutRes != -1) {
      setEmptyView(emptyLayoutRes);
    }
    if (errorLayoutRes != -1) {
      setErrorView(errorLayoutRes);
    }
    if (loadingLayoutRes != -1) {
      setLoadingView(loadingLayoutRes);
    }
  }

  /** Inflate and set the layout defining the content view to be wrapped. */
  public void setContentView(@LayoutRes int layoutResId) {
    // attachToRoot is false so the parent's layout params apply without adding the view twice.
    // setContentView(View) does the add.
    View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
    setContentView(view);
  }

  /** Set the view to display when content is shown. */
  public void setContentView(View view) {
    if (contentView != view) {
      if (contentView != null) {
        removeView(contentView);
      }
      contentView = view;
      addView(view);
    }
  }

  /** Inflate and set the layout defining the empty view. */
  public void setEmptyView(@LayoutRes int layoutResId) {
    View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
    setEmptyView(view);
  }

  /** Set the view to display when empty is shown. */
  public void setEmptyView(View view) {
    // Passing the current view again changes nothing.
    if (emptyView != view) {
      if (emptyView != null) {
        removeView(emptyView);
      }
      emptyView = view;
      addView(view);
      // A new empty view starts hidden until showEmpty is called.
      emptyView.setVisibility(View.GONE);
    }
  }

  /** Inflate and set the layout defining the error view. */
  public void setErrorView(@LayoutRes int layoutResId) {
    View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
    setErrorView(view);
  }

  /** Set the view to display when error is shown. */
  public void setErrorView(View view) {
    if (errorView != view) {
      if (errorView != null) {
        removeView(errorView);
      }
      errorView = view;
      addView(view);
      // A new error view starts hidden so it does not overlay the content.
      errorView.setVisibility(View.GONE);
    }
  }

  /** Inflate and set the layout defining the loading view. */
  public void setLoadingView(@LayoutRes int layoutResId) {
    View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
    setLoadingView(view);
  }

  /** Set the view to display when loading is shown. */
  public void setLoadingView(View view) {
    if (loadingView != view) {
      if (loadingView != null) {
        removeView(loadingView);
      }
      loadingView = view;
      addView(view);
      // A new loading view starts hidden until showLoading is called.
      loadingView.setVisibility(View.GONE);
    }
  }
}
