/*
 * Sets the global scale rate and scales every view in the map, with no per-view positioning
 * afterwards.
 */
package com.solmeza.shajariyan.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_basicapp {
  public static void LS_general( LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _values,int width,int height, float scale) {
 
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
  anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_values);
 
 } 
}
