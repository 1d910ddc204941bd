/*
 * Lays out a splash screen: panel1 covers the whole screen, lblradio is a square centred on it,
 * and loading sits full width below lblradio. Each view's size is set before its position, because
 * the centring and stacking read that size back.
 */
package com.solmeza.shajariyan.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {
  public static void LS_general( LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _values,int width,int height, float scale) {
 
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
			  _values.get("panel1").vw.setLeft((int)(0));
			  _values.get("panel1").vw.setWidth((int)(1.0d * width - 0.0d));
			  _values.get("panel1").vw.setTop((int)(0));
			  _values.get("panel1").vw.setHeight((int)(1.0d * height - 0.0d));
			  _values.get("lblradio").vw.setHeight((int)(0.3d * width));
			  _values.get("lblradio").vw.setWidth((int)(0.3d * width));
			  // centred horizontally and vertically
			  _values.get("lblradio").vw.setLeft((int)(0.5d * width - (_values.get("lblradio").vw.getWidth()/2)));
			  // At width 1000 and height 2000, lblradio is 300 square, so its left is 350 and its
			  // top is 850.
			  _values.get("lblradio").vw.setTop((int)(0.5d * height - (_values.get("lblradio").vw.getHeight()/2)));
			  // The height of loading also follows width, giving 200 at width 1000.
			  _values.get("loading").vw.setHeight((int)(0.2d * width));
			  _values.get("loading").vw.setWidth((int)(1.0d * width));
			  _values.get("loading").vw.setLeft((int)(0.5d * width - (_values.get("loading").vw.getWidth()/2)));
			  // placed just below lblradio, 2dp apart
			  _values.get("loading").vw.setTop((int)(_values.get("lblradio").vw.getTop()+_values.get("lblradio").vw.getHeight()+2.0d*scale));
 
 } 
}
