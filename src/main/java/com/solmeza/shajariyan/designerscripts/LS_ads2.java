/*
 * Places a fixed-height strip of overlapping views and a label inside it, without bulk-scaling
 * them first. Most sizes come from the width alone, so the strip keeps its shape as the screen
 * height changes.
 */
package com.solmeza.shajariyan.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ads2 {
  public static void LS_general( LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _values,int width,int height, float scale) {
 
  // Only the rate is set here; scaleAll is not called, so views not named below keep their bounds.
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
			  _values.get("pnllistm").vw.setTop((int)(0));
			  _values.get("pnllistm").vw.setLeft((int)(0));
			  // Height follows width: at width 1000 the strip is 250 tall.
			  _values.get("pnllistm").vw.setHeight((int)(0.25d * width));
			  _values.get("pnllistm").vw.setWidth((int)(1.0d * width));
			  _values.get("adds").vw.setHeight((int)(0.08d * width));
			  _values.get("adds").vw.setWidth((int)(0.08d * width));
			  _values.get("adds").vw.setTop((int)(0));
			  _values.get("adds").vw.setLeft((int)(1.0d * width - (_values.get("adds").vw.getWidth())));
			  _values.get("label22").vw.setTop((int)(0));
			  _values.get("label22").vw.setLeft((int)(0));
			  _values.get("label22").vw.setHeight((int)(0.25d * width));
			  _values.get("label22").vw.setWidth((int)(1.0d * width));
			  _values.get("bbad").vw.setTop((int)(0));
			  _values.get("bbad").vw.setLeft((int)(0));
			  _values.get("bbad").vw.setHeight((int)(0.25d * width));
			  // label22 and bbad get exactly the same rectangle as pnllistm, so the three overlap
			  // fully.
			  _values.get("bbad").vw.setWidth((int)(1.0d * width));
			  _values.get("lbllist").vw.setLeft((int)(0.39d * width));
			  // lbllist runs from 39% of the width to the right edge; at width 1000 that is left
			  // 390, width 610.
			  _values.get("lbllist").vw.setWidth((int)(1.0d * width - 0.39d * width));
			  _values.get("lbllist").vw.setTop((int)(0.04d * height));
			  _values.get("lbllist").vw.setHeight((int)(0.17d * height - 0.04d * height));
 
 } 
}
