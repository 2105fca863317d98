/*
 * Tracks one touch gesture at a time in shared fields. ACTION_DOWN records the touched row if the
 * callbacks allow dismissing it. ACTION_MOVE becomes a swipe once the horizontal drag passes the
 * touch slop, and then slides the row with the finger. ACTION_UP or ACTION_CANCEL snaps the row
 * back, resets the state and may report a dismissal. The paused flag is set only by the listener
 * from makeScrollListener, so it has no effect unless the list has that listener installed.
 */
package com.cytalio.wiesbadenPlus.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Lets the user swipe a list row sideways to dismiss it. A row dragged further than half the
 * list's width is dismissed, a shorter drag springs back. While the list scrolls no swipe starts.
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

	public interface DismissCallbacks {
		// whether the row at this position may be swiped away
		boolean canDismiss(int position);

		// the rows dismissed, highest position first
		void onDismiss(ListView listView, int[] reverseSortedPositions);
	}

	private final ListView listView;
	private final DismissCallbacks callbacks;
	/**
	 * The minimum horizontal movement in pixels before a drag counts as a swipe, so taps and small
	 * jitters still reach the list.
	 */
	private final int slop;
	private boolean paused;
	private float downX;
	/**
	 * Gesture state: set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. A null downView
	 * means there is no swipe candidate.
	 */
	private int downPosition = ListView.INVALID_POSITION;
	private View downView;
	private boolean swiping;

	public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
		this.listView = listView;
		this.callbacks = callbacks;
		this.slop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
	}

	// no swipe starts while the list is being scrolled by touch
	public AbsListView.OnScrollListener makeScrollListener() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				paused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		};
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (paused) {
				return false;
			}
			int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
			if (position != ListView.INVALID_POSITION && callbacks.canDismiss(position)) {
				downX = event.getX();
				downPosition = position;
				// Child views are indexed from the first visible row. For example, position 12
				// with row 10 first on screen is child 2.
				downView = listView.getChildAt(position - listView.getFirstVisiblePosition());
			}
			// Down is never consumed, so a tap still reaches the list as a click.
			return false;

		case MotionEvent.ACTION_MOVE:
			if (downView == null) {
				break;
			}
			float deltaX = event.getX() - downX;
			// Once the slop is passed, swiping stays on for the rest of the gesture, even if the
			// finger moves back.
			if (Math.abs(deltaX) > slop) {
				swiping = true;
				// Keeps the list from taking the gesture over as a scroll while the row is being
				// dragged.
				listView.requestDisallowInterceptTouchEvent(true);
			}
			if (swiping) {
				downView.setTranslationX(deltaX);
				return true;
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (downView == null) {
				break;
			}
			// Only a lift counts, never a cancel. On a list 1080 pixels wide, a release 600 pixels
			// from the start dismisses the row, while one at 500 pixels springs back.
			boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP && swiping
					&& Math.abs(event.getX() - downX) > listView.getWidth() / 2;
			// The row is always put back in place; removing it is left to onDismiss.
			downView.setTranslationX(0);
			int dismissedPosition = downPosition;
			boolean wasSwiping = swiping;
			downView = null;
			// State is cleared before the callback, so onDismiss can change the adapter while no
			// old row is still referenced here.
			downPosition = ListView.INVALID_POSITION;
			swiping = false;
			if (dismiss) {
				callbacks.onDismiss(listView, new int[] { dismissedPosition });
			}
			// The release is consumed only after an actual swipe, so a plain tap still becomes a
			// click.
			return wasSwiping;
		}
		return false;
	}
}
