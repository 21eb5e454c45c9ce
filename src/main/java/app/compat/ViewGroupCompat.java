/*
 * Static pass-through helpers that forward transition-group and nested-scroll-axes queries and
 * setters directly to the ViewGroup methods of the same names.
 */
package app.compat;

import android.view.ViewGroup;

public final class ViewGroupCompat {
	/**
	 * Delegates to the nested ViewGroupApi helper.
	 */
	public static boolean isTransitionGroup(ViewGroup group) {
		return ViewGroupApi.isTransitionGroup(group);
	}

	public static class ViewGroupApi {
		public static void setTransitionGroup(ViewGroup group, boolean transitionGroup) {
			group.setTransitionGroup(transitionGroup);
		}

		public static int getNestedScrollAxes(ViewGroup group) {
			return group.getNestedScrollAxes();
		}

		public static boolean isTransitionGroup(ViewGroup group) {
			return group.isTransitionGroup();
		}
	}
}
