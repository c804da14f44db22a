// Stand-ins for the ad SDK's dynamic template views; each static a handles a click on the view.
package com.mbridge.msdk.config.dynamic.baseview

import android.view.View

open class ComponentButton { companion object { @JvmStatic fun a(c: ComponentButton, v: View?) {} } }
open class ComponentFrameLayout { companion object { @JvmStatic fun a(c: ComponentFrameLayout, v: View?) {} } }
open class ComponentGridView { companion object { @JvmStatic fun a(c: ComponentGridView, v: View?) {} } }
open class ComponentHorizontalScrollView { companion object { @JvmStatic fun a(c: ComponentHorizontalScrollView, v: View?) {} } }
open class ComponentImageView { companion object { @JvmStatic fun a(c: ComponentImageView, v: View?) {} } }
open class ComponentInduceClickView { companion object { @JvmStatic fun a(c: ComponentInduceClickView, v: View?) {} } }
open class ComponentLinearLayout { companion object { @JvmStatic fun a(c: ComponentLinearLayout, v: View?) {} } }
open class ComponentListView { companion object { @JvmStatic fun a(c: ComponentListView, v: View?) {} } }
open class ComponentRelativeLayout { companion object { @JvmStatic fun a(c: ComponentRelativeLayout, v: View?) {} } }
