/*
 * Sets the bounds of named views in a layout map from the screen width and height, after
 * bulk-scaling them. Several views read back a view placed earlier, so statement order matters:
 * title follows lblads along the row, and pnlr and scrollads stack beneath title. Each named key
 * must be in the map, or get returns null and the .vw access throws.
 */
package com.solmeza.shajariyan.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ads {
  public static void LS_general( LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _values,int width,int height, float scale) {
 
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
  // Every view is scaled first; the explicit settings below then override the bounds of the views
  // they name.
  anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_values);
			  _values.get("pnlads").vw.setLeft((int)(0));
			  _values.get("pnlads").vw.setWidth((int)(1.0d * width - 0.0d));
			  _values.get("pnlads").vw.setTop((int)(0));
			  _values.get("pnlads").vw.setHeight((int)(0.08d * height - 0.0d));
			  _values.get("lblads").vw.setLeft((int)(0.01d * width));
			  // lblads spans from 1% to 20% of the width; at width 1000 it starts at 10 and is 190
			  // wide, so its right edge is 200.
			  _values.get("lblads").vw.setWidth((int)(0.2d * width - 0.01d * width));
			  _values.get("lblads").vw.setTop((int)(0.0d * height));
			  _values.get("lblads").vw.setHeight((int)(0.08d * height - 0.0d * height));
			  _values.get("title").vw.setLeft((int)(_values.get("lblads").vw.getLeft()+_values.get("lblads").vw.getWidth()));
			  // title fills from the right edge of lblads to 99% of the width; at width 1000 that
			  // is left 200 and width 790.
			  _values.get("title").vw.setWidth((int)(0.99d * width - (_values.get("lblads").vw.getLeft()+_values.get("lblads").vw.getWidth())));
			  _values.get("title").vw.setTop((int)(0.0d * height));
			  _values.get("title").vw.setHeight((int)(0.08d * height - 0.0d * height));
			  _values.get("pnlr").vw.setTop((int)(_values.get("title").vw.getTop()+_values.get("title").vw.getHeight()));
			  // pnlr always ends at 20% of the height, whatever title's height is; at height 1000
			  // title ends at 80, so pnlr is 120 tall.
			  _values.get("pnlr").vw.setHeight((int)(0.2d * height - (_values.get("title").vw.getTop()+_values.get("title").vw.getHeight())));
			  _values.get("pnlr").vw.setLeft((int)(0));
			  _values.get("pnlr").vw.setWidth((int)(1.0d * width - 0.0d));
			  _values.get("scrollads").vw.setLeft((int)(0));
			  _values.get("scrollads").vw.setWidth((int)(1.0d * width - 0.0d));
			  _values.get("scrollads").vw.setTop((int)(_values.get("pnlr").vw.getTop()+_values.get("pnlr").vw.getHeight()));
			  // scrollads takes all the height left below pnlr, down to the bottom edge.
			  _values.get("scrollads").vw.setHeight((int)(1.0d * height - (_values.get("pnlr").vw.getTop()+_values.get("pnlr").vw.getHeight())));
			  _values.get("adds").vw.setHeight((int)(0.08d * width));
			  _values.get("adds").vw.setWidth((int)(0.08d * width));
			  _values.get("adds").vw.setTop((int)(0));
			  // adds is a square of 8% of the width, right-aligned by subtracting the width set
			  // just above.
			  _values.get("adds").vw.setLeft((int)(1.0d * width - (_values.get("adds").vw.getWidth())));
			  _values.get("add").vw.setLeft((int)(0));
			  _values.get("add").vw.setWidth((int)(1.0d * width - 0.0d));
			  _values.get("add").vw.setTop((int)(0));
			  _values.get("add").vw.setHeight((int)(0.12d * height - 0.0d));
 
 } 
}
