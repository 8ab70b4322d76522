/*
 * Swaps a content view with loading, no-data and network-error views inside the content view's own
 * parent. build records the content view, its parent and its layout params. setState then creates
 * the matching view on first use and passes it to showStateView, which takes out the current view
 * and puts the new one in. The content view is only hidden and shown again, while the other views
 * are added to the parent with the content view's layout params and later removed. The no-data and
 * error views can be replaced, or set up with an image, text and retry listener, before their
 * state is shown.
 */
package com.gardenor.kid.core;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public class PageStateHelper {
    public enum PageState {
        LOADING,
        NO_DATA,
        NET_ERROR,
        FINISHED
    }

    private Context mContext;
    private View mContentView;
    private ViewGroup.LayoutParams mParams;

    private PageState mState;
    private ViewGroup mParent;

    private View mNoDataView;
    private View mNetErrorView;
    private View mLoadingView;

    private View mCurrentView;

    /**
     * The content view must already be attached to a ViewGroup, because its parent and layout
     * params are captured here and reused for every state view.
     */
    private PageStateHelper(@NonNull View contentView) {
        // Starting from null lets the first setState call run for any state, FINISHED included.
        mState = null;
        mContentView = contentView;
        mCurrentView = contentView;
        mContext = contentView.getContext();
        mParent = (ViewGroup) contentView.getParent();
        mParams = contentView.getLayoutParams();
    }

    public static PageStateHelper build(@NonNull View contentView) {
        return new PageStateHelper(contentView);
    }

    public void setState(PageState state) {
        // Repeating the current state does nothing, so a state view is not rebuilt or added again.
        if (mState == state)
            return;
        mState = state;
        switch (mState) {
            case LOADING:
                if (mLoadingView == null)
                    mLoadingView = new TalkLoadingView(mContext);
                ((TalkLoadingView) mLoadingView).startLoadingAnim();
                showStateView(mLoadingView);
                break;
            case NET_ERROR:
                if (mNetErrorView == null) {
                    mNetErrorView = new TalkPageErrorStateView(mContext);
                }
                showStateView(mNetErrorView);
                break;
            case NO_DATA:
                // NO_DATA and NET_ERROR get separate instances, so each keeps its own image, text
                // and button.
                if (mNoDataView == null) {
                    mNoDataView = new TalkPageErrorStateView(mContext);
                }
                showStateView(mNoDataView);
                break;
            case FINISHED:
                showStateView(mContentView);
                break;
        }
    }


    private void showStateView(View view) {
        // The outgoing view is taken out before the field moves on, so the content view and the
        // helper's state views are not shown side by side.
        removeStateView(mCurrentView);
        mCurrentView = view;
        if (view == mContentView) {
            mContentView.setVisibility(View.VISIBLE);
        } else {
            addStateView(view);
        }
    }

    private void addStateView(View view) {
        // The parent check avoids adding the same view twice; a new view is appended as the
        // parent's last child.
        if (view != null && view.getParent() != mParent) {
            mParent.addView(view, mParams);
        }
    }

    private void removeStateView(View view) {
        // Views not attached to the recorded parent are ignored, for example a state view that was
        // never shown.
        if (view != null && view.getParent() == mParent) {
            if (view == mContentView) {
                mContentView.setVisibility(View.GONE);
            } else {
                if (view instanceof TalkLoadingView) {
                    ((TalkLoadingView) view).stopLoadingAnim();
                }
                mParent.removeView(view);
            }
        }
    }

    /**
     * If the no-data view was replaced with a different View type, the image and text are not
     * applied.
     */
    public void setNoDataStateData(@NonNull int id, String text) {
        if (mNoDataView == null) {
            mNoDataView = new TalkPageErrorStateView(mContext);
            ((TalkPageErrorStateView) mNoDataView).setData(id, text);
        } else if (mNoDataView instanceof TalkPageErrorStateView) {
            ((TalkPageErrorStateView) mNoDataView).setData(id, text);
        }

    }

    public void setNoDataStateListener(String text, View.OnClickListener l) {
        if (mNoDataView == null) {
            mNoDataView = new TalkPageErrorStateView(mContext);
            ((TalkPageErrorStateView) mNoDataView).setRetryButtonListener(text, l);
        } else if (mNoDataView instanceof TalkPageErrorStateView) {
            ((TalkPageErrorStateView) mNoDataView).setRetryButtonListener(text, l);
        }
    }

    public void setNetErrorStateData(@NonNull int id, String text) {
        if (mNetErrorView == null) {
            mNetErrorView = new TalkPageErrorStateView(mContext);
            ((TalkPageErrorStateView) mNetErrorView).setData(id, text);
        } else if (mNetErrorView instanceof TalkPageErrorStateView) {
            ((TalkPageErrorStateView) mNetErrorView).setData(id, text);
        }
    }

    public void setNetErrorStateListener(String text, View.OnClickListener l) {
        if (mNetErrorView == null) {
            mNetErrorView = new TalkPageErrorStateView(mContext);
            ((TalkPageErrorStateView) mNetErrorView).setRetryButtonListener(text, l);
        } else if (mNetErrorView instanceof TalkPageErrorStateView) {
            ((TalkPageErrorStateView) mNetErrorView).setRetryButtonListener(text, l);
        }
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    public void setNoDataView(View mNoDataView) {
        this.mNoDataView = mNoDataView;
    }

    public View getNoDataView() {
        return mNoDataView;
    }

    public void setNetErrorView(View mNetErrorView) {
        this.mNetErrorView = mNetErrorView;
    }

    public View getNetErrorView() {
        return mNetErrorView;
    }
}
