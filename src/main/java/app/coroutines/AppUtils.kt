package app.coroutines

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelLazy
import app.snackbar.CustomSnackBar
import app.views.AppInputFilter
import app.views.DebouncedClickListener
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.google.gson.Gson
// left out { library internals
import d6.n2_2
import d6.o2_2
import d6.p2_2
// } left out
import org.fenvaren.forex.ui.home.HomeActivity
// left out { library internals
import v.v_2
import z.i1_2
import z5.i9_2
// } left out
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.net.InetAddress
import java.net.UnknownHostException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects

// left out { Firebase/datatransport interfaces that no served library exposes
object AppUtils : okhttp3.Dns, n2_2, m4.e {
// } left out
object AppUtils : okhttp3.Dns {

    var inputMethodManager: InputMethodManager? = null
    // left out { kotlinx-coroutines internal Symbol
    val NO_DECISION_RESULT  = w.c_2("NO_DECISION", 2)
    // } left out
    val SHARED_INSTANCE = AppUtils


    /**
     * Each array is read by position: index i of a TypedArray obtained with it refers to the i-th
     * entry. Reordering or inserting entries shifts every index its readers use.
     */
    val StateListDrawableAttrs = intArrayOf(
        android.R.attr.dither,
        android.R.attr.visible,
        android.R.attr.variablePadding,
        android.R.attr.constantSize,
        android.R.attr.enterFadeDuration,
        android.R.attr.exitFadeDuration
    )

    val ItemAttrs = intArrayOf(
        android.R.attr.id,
        android.R.attr.drawable
    )

    val TransitionAttrs = intArrayOf(
        android.R.attr.drawable,
        android.R.attr.toId,
        android.R.attr.fromId,
        android.R.attr.reversible
    )

    val AppBarBehaviorAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.layout_scrollEffect,
        org.fenvaren.forex.R.attr.layout_scrollFlags,
        org.fenvaren.forex.R.attr.layout_scrollInterpolator
    )

    val BottomSheetAttrs = intArrayOf(
        android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
        org.fenvaren.forex.R.attr.backgroundTint,
        org.fenvaren.forex.R.attr.behavior_draggable,
        org.fenvaren.forex.R.attr.behavior_expandedOffset,
        org.fenvaren.forex.R.attr.behavior_fitToContents,
        org.fenvaren.forex.R.attr.behavior_halfExpandedRatio,
        org.fenvaren.forex.R.attr.behavior_hideable,
        org.fenvaren.forex.R.attr.behavior_peekHeight,
        org.fenvaren.forex.R.attr.behavior_saveFlags,
        org.fenvaren.forex.R.attr.behavior_skipCollapsed,
        org.fenvaren.forex.R.attr.gestureInsetBottomIgnored,
        org.fenvaren.forex.R.attr.marginLeftSystemWindowInsets,
        org.fenvaren.forex.R.attr.marginRightSystemWindowInsets,
        org.fenvaren.forex.R.attr.marginTopSystemWindowInsets,
        org.fenvaren.forex.R.attr.paddingBottomSystemWindowInsets,
        org.fenvaren.forex.R.attr.paddingLeftSystemWindowInsets,
        org.fenvaren.forex.R.attr.paddingRightSystemWindowInsets,
        org.fenvaren.forex.R.attr.paddingTopSystemWindowInsets,
        org.fenvaren.forex.R.attr.shapeAppearance,
        org.fenvaren.forex.R.attr.shapeAppearanceOverlay
    )

    val CardViewAttrs = intArrayOf(
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        org.fenvaren.forex.R.attr.cardBackgroundColor,
        org.fenvaren.forex.R.attr.cardCornerRadius,
        org.fenvaren.forex.R.attr.cardElevation,
        org.fenvaren.forex.R.attr.cardMaxElevation,
        org.fenvaren.forex.R.attr.cardPreventCornerOverlap,
        org.fenvaren.forex.R.attr.cardUseCompatPadding,
        org.fenvaren.forex.R.attr.contentPadding,
        org.fenvaren.forex.R.attr.contentPaddingBottom,
        org.fenvaren.forex.R.attr.contentPaddingLeft,
        org.fenvaren.forex.R.attr.contentPaddingRight,
        org.fenvaren.forex.R.attr.contentPaddingTop
    )

    val ChipAttrs = intArrayOf(
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.ellipsize,
        android.R.attr.maxWidth,
        android.R.attr.text,
        android.R.attr.checkable,
        org.fenvaren.forex.R.attr.checkedIcon,
        org.fenvaren.forex.R.attr.checkedIconEnabled,
        org.fenvaren.forex.R.attr.checkedIconTint,
        org.fenvaren.forex.R.attr.checkedIconVisible,
        org.fenvaren.forex.R.attr.chipBackgroundColor,
        org.fenvaren.forex.R.attr.chipCornerRadius,
        org.fenvaren.forex.R.attr.chipEndPadding,
        org.fenvaren.forex.R.attr.chipIcon,
        org.fenvaren.forex.R.attr.chipIconEnabled,
        org.fenvaren.forex.R.attr.chipIconSize,
        org.fenvaren.forex.R.attr.chipIconTint,
        org.fenvaren.forex.R.attr.chipIconVisible,
        org.fenvaren.forex.R.attr.chipMinHeight,
        org.fenvaren.forex.R.attr.chipMinTouchTargetSize,
        org.fenvaren.forex.R.attr.chipStartPadding,
        org.fenvaren.forex.R.attr.chipStrokeColor,
        org.fenvaren.forex.R.attr.chipStrokeWidth,
        org.fenvaren.forex.R.attr.chipSurfaceColor,
        org.fenvaren.forex.R.attr.closeIcon,
        org.fenvaren.forex.R.attr.closeIconEnabled,
        org.fenvaren.forex.R.attr.closeIconEndPadding,
        org.fenvaren.forex.R.attr.closeIconSize,
        org.fenvaren.forex.R.attr.closeIconStartPadding,
        org.fenvaren.forex.R.attr.closeIconTint,
        org.fenvaren.forex.R.attr.closeIconVisible,
        org.fenvaren.forex.R.attr.ensureMinTouchTargetSize,
        org.fenvaren.forex.R.attr.hideMotionSpec,
        org.fenvaren.forex.R.attr.iconEndPadding,
        org.fenvaren.forex.R.attr.iconStartPadding,
        org.fenvaren.forex.R.attr.rippleColor,
        org.fenvaren.forex.R.attr.shapeAppearance,
        org.fenvaren.forex.R.attr.shapeAppearanceOverlay,
        org.fenvaren.forex.R.attr.showMotionSpec,
        org.fenvaren.forex.R.attr.textEndPadding,
        org.fenvaren.forex.R.attr.textStartPadding
    )

    val ChipGroupAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.checkedChip,
        org.fenvaren.forex.R.attr.chipSpacing,
        org.fenvaren.forex.R.attr.chipSpacingHorizontal,
        org.fenvaren.forex.R.attr.chipSpacingVertical,
        org.fenvaren.forex.R.attr.selectionRequired,
        org.fenvaren.forex.R.attr.singleLine,
        org.fenvaren.forex.R.attr.singleSelection
    )

    val ClockFaceAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.clockFaceBackgroundColor,
        org.fenvaren.forex.R.attr.clockNumberTextColor
    )

    val ClockHandAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.clockHandColor,
        org.fenvaren.forex.R.attr.materialCircleRadius,
        org.fenvaren.forex.R.attr.selectorSize
    )

    val ExtendedFabAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.behavior_autoHide,
        org.fenvaren.forex.R.attr.behavior_autoShrink
    )

    val FabBehaviorAttrs = intArrayOf(org.fenvaren.forex.R.attr.behavior_autoHide)

    val FlowLayoutAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.itemSpacing,
        org.fenvaren.forex.R.attr.lineSpacing
    )

    val ForegroundAttrs = intArrayOf(
        android.R.attr.foreground,
        android.R.attr.foregroundGravity,
        org.fenvaren.forex.R.attr.foregroundInsidePadding
    )

    val MaterialAutoCompleteAttrs = intArrayOf(
        android.R.attr.inputType,
        org.fenvaren.forex.R.attr.simpleItemLayout,
        org.fenvaren.forex.R.attr.simpleItems
    )

    val MaterialButtonAttrs = intArrayOf(
        android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
        android.R.attr.insetBottom, android.R.attr.checkable,
        org.fenvaren.forex.R.attr.backgroundTint,
        org.fenvaren.forex.R.attr.backgroundTintMode,
        org.fenvaren.forex.R.attr.cornerRadius,
        org.fenvaren.forex.R.attr.elevation,
        org.fenvaren.forex.R.attr.icon,
        org.fenvaren.forex.R.attr.iconGravity,
        org.fenvaren.forex.R.attr.iconPadding,
        org.fenvaren.forex.R.attr.iconSize,
        org.fenvaren.forex.R.attr.iconTint,
        org.fenvaren.forex.R.attr.iconTintMode,
        org.fenvaren.forex.R.attr.rippleColor,
        org.fenvaren.forex.R.attr.shapeAppearance,
        org.fenvaren.forex.R.attr.shapeAppearanceOverlay,
        org.fenvaren.forex.R.attr.strokeColor,
        org.fenvaren.forex.R.attr.strokeWidth
    )

    val MaterialButtonGroupAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.checkedButton,
        org.fenvaren.forex.R.attr.selectionRequired,
        org.fenvaren.forex.R.attr.singleSelection
    )

    val MaterialCalendarAttrs = intArrayOf(
        android.R.attr.windowFullscreen,
        org.fenvaren.forex.R.attr.dayInvalidStyle,
        org.fenvaren.forex.R.attr.daySelectedStyle,
        org.fenvaren.forex.R.attr.dayStyle,
        org.fenvaren.forex.R.attr.dayTodayStyle,
        org.fenvaren.forex.R.attr.nestedScrollable,
        org.fenvaren.forex.R.attr.rangeFillColor,
        org.fenvaren.forex.R.attr.yearSelectedStyle,
        org.fenvaren.forex.R.attr.yearStyle,
        org.fenvaren.forex.R.attr.yearTodayStyle
    )

    val NavigationItemAttrs =  intArrayOf(
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        org.fenvaren.forex.R.attr.itemFillColor,
        org.fenvaren.forex.R.attr.itemShapeAppearance,
        org.fenvaren.forex.R.attr.itemShapeAppearanceOverlay,
        org.fenvaren.forex.R.attr.itemStrokeColor,
        org.fenvaren.forex.R.attr.itemStrokeWidth,
        org.fenvaren.forex.R.attr.itemTextColor
    )

    val MaterialCardAttrs = intArrayOf(
        android.R.attr.checkable,
        org.fenvaren.forex.R.attr.cardForegroundColor,
        org.fenvaren.forex.R.attr.checkedIcon,
        org.fenvaren.forex.R.attr.checkedIconGravity,
        org.fenvaren.forex.R.attr.checkedIconMargin,
        org.fenvaren.forex.R.attr.checkedIconSize,
        org.fenvaren.forex.R.attr.checkedIconTint,
        org.fenvaren.forex.R.attr.rippleColor,
        org.fenvaren.forex.R.attr.shapeAppearance,
        org.fenvaren.forex.R.attr.shapeAppearanceOverlay,
        org.fenvaren.forex.R.attr.state_dragged,
        org.fenvaren.forex.R.attr.strokeColor,
        org.fenvaren.forex.R.attr.strokeWidth
    )

    val MaterialCheckBoxAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.buttonTint,
        org.fenvaren.forex.R.attr.centerIfNoTextEnabled,
        org.fenvaren.forex.R.attr.useMaterialThemeColors
    )

    val MaterialRadioButtonAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.buttonTint,
        org.fenvaren.forex.R.attr.useMaterialThemeColors
    )

    val ShapeAppearanceAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.shapeAppearance,
        org.fenvaren.forex.R.attr.shapeAppearanceOverlay
    )


    val LetterSpacingAttrs = intArrayOf(
        android.R.attr.letterSpacing, android.R.attr.lineHeight,
        org.fenvaren.forex.R.attr.lineHeight
    )

    val LineHeightAttrs = intArrayOf(
        android.R.attr.textAppearance, android.R.attr.lineHeight,
        org.fenvaren.forex.R.attr.lineHeight
    )

    val MaterialToolbarAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.logoAdjustViewBounds,
        org.fenvaren.forex.R.attr.logoScaleType,
        org.fenvaren.forex.R.attr.navigationIconTint,
        org.fenvaren.forex.R.attr.subtitleCentered,
        org.fenvaren.forex.R.attr.titleCentered
    )

    val NavigationViewAttrs = intArrayOf(
        android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth,
        org.fenvaren.forex.R.attr.bottomInsetScrimEnabled,
        org.fenvaren.forex.R.attr.dividerInsetEnd,
        org.fenvaren.forex.R.attr.dividerInsetStart,
        org.fenvaren.forex.R.attr.drawerLayoutCornerSize,
        org.fenvaren.forex.R.attr.elevation,
        org.fenvaren.forex.R.attr.headerLayout,
        org.fenvaren.forex.R.attr.itemBackground,
        org.fenvaren.forex.R.attr.itemHorizontalPadding,
        org.fenvaren.forex.R.attr.itemIconPadding,
        org.fenvaren.forex.R.attr.itemIconSize,
        org.fenvaren.forex.R.attr.itemIconTint,
        org.fenvaren.forex.R.attr.itemMaxLines,
        org.fenvaren.forex.R.attr.itemRippleColor,
        org.fenvaren.forex.R.attr.itemShapeAppearance,
        org.fenvaren.forex.R.attr.itemShapeAppearanceOverlay,
        org.fenvaren.forex.R.attr.itemShapeFillColor,
        org.fenvaren.forex.R.attr.itemShapeInsetBottom,
        org.fenvaren.forex.R.attr.itemShapeInsetEnd,
        org.fenvaren.forex.R.attr.itemShapeInsetStart,
        org.fenvaren.forex.R.attr.itemShapeInsetTop,
        org.fenvaren.forex.R.attr.itemTextAppearance,
        org.fenvaren.forex.R.attr.itemTextColor,
        org.fenvaren.forex.R.attr.itemVerticalPadding,
        org.fenvaren.forex.R.attr.menu,
        org.fenvaren.forex.R.attr.shapeAppearance,
        org.fenvaren.forex.R.attr.shapeAppearanceOverlay,
        org.fenvaren.forex.R.attr.subheaderColor,
        org.fenvaren.forex.R.attr.subheaderInsetEnd,
        org.fenvaren.forex.R.attr.subheaderInsetStart,
        org.fenvaren.forex.R.attr.subheaderTextAppearance,
        org.fenvaren.forex.R.attr.topInsetScrimEnabled
    )

    val CircleRadiusAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.materialCircleRadius
    )

    val InsetForegroundAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.insetForeground
    )

    val OverlapTopAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.behavior_overlapTop
    )

    val ShapeCornerAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.cornerFamily,
        org.fenvaren.forex.R.attr.cornerFamilyBottomLeft,
        org.fenvaren.forex.R.attr.cornerFamilyBottomRight,
        org.fenvaren.forex.R.attr.cornerFamilyTopLeft,
        org.fenvaren.forex.R.attr.cornerFamilyTopRight,
        org.fenvaren.forex.R.attr.cornerSize,
        org.fenvaren.forex.R.attr.cornerSizeBottomLeft,
        org.fenvaren.forex.R.attr.cornerSizeBottomRight,
        org.fenvaren.forex.R.attr.cornerSizeTopLeft,
        org.fenvaren.forex.R.attr.cornerSizeTopRight
    )

    val SnackbarAttrs = intArrayOf(
        android.R.attr.maxWidth, org.fenvaren.forex.R.attr.actionTextColorAlpha,
        org.fenvaren.forex.R.attr.animationMode,
        org.fenvaren.forex.R.attr.backgroundOverlayColorAlpha,
        org.fenvaren.forex.R.attr.backgroundTint,
        org.fenvaren.forex.R.attr.backgroundTintMode,
        org.fenvaren.forex.R.attr.elevation,
        org.fenvaren.forex.R.attr.maxActionInlineWidth
    )

    val TextViewFontAttrs = intArrayOf(
        android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
        android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor,
        android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
        android.R.attr.textFontWeight, org.fenvaren.forex.R.attr.fontFamily,
        org.fenvaren.forex.R.attr.fontVariationSettings,
        org.fenvaren.forex.R.attr.textAllCaps,
        org.fenvaren.forex.R.attr.textLocale
    )
    val FocusedRectAttrs = intArrayOf(org.fenvaren.forex.R.attr.textInputLayoutFocusedRectEnabled)

    val TextInputLayoutAttrs = intArrayOf(
        android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth,
        android.R.attr.hint,
        android.R.attr.maxEms, android.R.attr.minEms,
        org.fenvaren.forex.R.attr.boxBackgroundColor,
        org.fenvaren.forex.R.attr.boxBackgroundMode,
        org.fenvaren.forex.R.attr.boxCollapsedPaddingTop,
        org.fenvaren.forex.R.attr.boxCornerRadiusBottomEnd,
        org.fenvaren.forex.R.attr.boxCornerRadiusBottomStart,
        org.fenvaren.forex.R.attr.boxCornerRadiusTopEnd,
        org.fenvaren.forex.R.attr.boxCornerRadiusTopStart,
        org.fenvaren.forex.R.attr.boxStrokeColor,
        org.fenvaren.forex.R.attr.boxStrokeErrorColor,
        org.fenvaren.forex.R.attr.boxStrokeWidth,
        org.fenvaren.forex.R.attr.boxStrokeWidthFocused,
        org.fenvaren.forex.R.attr.counterEnabled,
        org.fenvaren.forex.R.attr.counterMaxLength,
        org.fenvaren.forex.R.attr.counterOverflowTextAppearance,
        org.fenvaren.forex.R.attr.counterOverflowTextColor,
        org.fenvaren.forex.R.attr.counterTextAppearance,
        org.fenvaren.forex.R.attr.counterTextColor,
        org.fenvaren.forex.R.attr.endIconCheckable,
        org.fenvaren.forex.R.attr.endIconContentDescription,
        org.fenvaren.forex.R.attr.endIconDrawable,
        org.fenvaren.forex.R.attr.endIconMode,
        org.fenvaren.forex.R.attr.endIconTint,
        org.fenvaren.forex.R.attr.endIconTintMode,
        org.fenvaren.forex.R.attr.errorContentDescription,
        org.fenvaren.forex.R.attr.errorEnabled,
        org.fenvaren.forex.R.attr.errorIconDrawable,
        org.fenvaren.forex.R.attr.errorIconTint,
        org.fenvaren.forex.R.attr.errorIconTintMode,
        org.fenvaren.forex.R.attr.errorTextAppearance,
        org.fenvaren.forex.R.attr.errorTextColor,
        org.fenvaren.forex.R.attr.expandedHintEnabled,
        org.fenvaren.forex.R.attr.helperText,
        org.fenvaren.forex.R.attr.helperTextEnabled,
        org.fenvaren.forex.R.attr.helperTextTextAppearance,
        org.fenvaren.forex.R.attr.helperTextTextColor,
        org.fenvaren.forex.R.attr.hintAnimationEnabled,
        org.fenvaren.forex.R.attr.hintEnabled,
        org.fenvaren.forex.R.attr.hintTextAppearance,
        org.fenvaren.forex.R.attr.hintTextColor,
        org.fenvaren.forex.R.attr.passwordToggleContentDescription,
        org.fenvaren.forex.R.attr.passwordToggleDrawable,
        org.fenvaren.forex.R.attr.passwordToggleEnabled,
        org.fenvaren.forex.R.attr.passwordToggleTint,
        org.fenvaren.forex.R.attr.passwordToggleTintMode,
        org.fenvaren.forex.R.attr.placeholderText,
        org.fenvaren.forex.R.attr.placeholderTextAppearance,
        org.fenvaren.forex.R.attr.placeholderTextColor,
        org.fenvaren.forex.R.attr.prefixText,
        org.fenvaren.forex.R.attr.prefixTextAppearance,
        org.fenvaren.forex.R.attr.prefixTextColor,
        org.fenvaren.forex.R.attr.shapeAppearance,
        org.fenvaren.forex.R.attr.shapeAppearanceOverlay,
        org.fenvaren.forex.R.attr.startIconCheckable,
        org.fenvaren.forex.R.attr.startIconContentDescription,
        org.fenvaren.forex.R.attr.startIconDrawable,
        org.fenvaren.forex.R.attr.startIconTint,
        org.fenvaren.forex.R.attr.startIconTintMode,
        org.fenvaren.forex.R.attr.suffixText,
        org.fenvaren.forex.R.attr.suffixTextAppearance,
        org.fenvaren.forex.R.attr.suffixTextColor
    )

    val TextAppearanceAttrs = intArrayOf(
        android.R.attr.textAppearance,
        org.fenvaren.forex.R.attr.enforceMaterialTheme,
        org.fenvaren.forex.R.attr.enforceTextAppearance
    )

    val ElevationAttrs = intArrayOf(org.fenvaren.forex.R.attr.elevation)

    /**
     * These map the four results of each findRowsWithPattern call to positions in the eight-entry
     * vertex array.
     */
    val ORIENTATION_INDEX_A = intArrayOf(0, 4, 1, 5)
    val ORIENTATION_INDEX_B = intArrayOf(6, 2, 7, 3)

    /**
     * These are the relative run widths of the two guard patterns, starting with a run where
     * matrix.b holds. They sum to 17 and 18 units.
     */
    val HORIZONTAL_RUN_WEIGHTS = intArrayOf(8, 1, 1, 1, 1, 1, 1, 3)
    val VERTICAL_RUN_WEIGHTS = intArrayOf(7, 1, 1, 3, 1, 1, 1, 2, 1)
    val EMPTY_INSTANCE = AppUtils


    val DialogAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.DialogSpotColor,
        org.fenvaren.forex.R.attr.DialogSpotCount,
        org.fenvaren.forex.R.attr.DialogTitleAppearance,
        org.fenvaren.forex.R.attr.DialogTitleText
    )

    val ZoomageAttrs = intArrayOf(
        org.fenvaren.forex.R.attr.zoomage_animateOnReset,
        org.fenvaren.forex.R.attr.zoomage_autoCenter,
        org.fenvaren.forex.R.attr.zoomage_autoResetMode,
        org.fenvaren.forex.R.attr.zoomage_doubleTapToZoom,
        org.fenvaren.forex.R.attr.zoomage_doubleTapToZoomScaleFactor,
        org.fenvaren.forex.R.attr.zoomage_maxScale,
        org.fenvaren.forex.R.attr.zoomage_minScale,
        org.fenvaren.forex.R.attr.zoomage_restrictBounds,
        org.fenvaren.forex.R.attr.zoomage_translatable,
        org.fenvaren.forex.R.attr.zoomage_zoomable
    )


    var primaryFlag : Boolean = false
    var secondaryFlag : Boolean = false
    var primaryText : String? = null
    var secondaryText : String? = null
    var tertiaryText : String? = null


    @JvmStatic
    fun arrayListOf(vararg elements: Any?): ArrayList<Any?> =
        if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

    fun mutableListOf(vararg elements: Any?): MutableList<Any?> =
        if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

    /**
     * The result is a fixed-size view over the vararg array, whereas arrayListOf and mutableListOf
     * copy it.
     */
    fun listOf(vararg elements: Any?): List<Any?> = if (elements.isNotEmpty()) elements.asList() else emptyList()

    fun <T> singletonList2(element: T): List<T> =  Collections.singletonList(element)

    @JvmStatic
    fun listOfNonNull(vararg elements: Any?): List<Any> = elements.filterNotNull()

    /**
     * Gives -1 for an empty list.
     */
    fun lastIndex(list: List<*>): Int = list.size - 1

    /**
     * Empty and one-element lists are replaced by immutable ones. Longer lists are returned as the
     * same instance, not copied.
     */
    @JvmStatic
    fun normalizeList(list: List<Any?>): List<Any?> = when (list.size) {
        0 -> emptyList()
        1 -> singletonList2(list[0])
        else -> list
    }

    /**
     * A Button counts only when it is visible and its text has a non-whitespace character. Any
     * other view only needs to be visible.
     */
    fun isVisibleWithText(view: View): Boolean {
        if (view is Button) {
            if (view.visibility != View.VISIBLE) return false
            val text = view.text
            if (text.trim().isBlank()) return false
            return true
        }
        if (view.visibility != View.VISIBLE) return false
        return true
    }


    fun requireNotNull(value: Any?) = Objects.requireNonNull(value, "Argument must not be null")

    /**
     * Reuses the scope stored under the JOB_KEY tag, so repeated calls on one view model share a
     * single scope.
     */
    @JvmStatic
    fun getViewModelScope(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope {
        return viewModel.viewModelScope
    }

    /**
     * Missing keys and null values both yield defaultValue. Bundle returns boxed values, so clazz
     * must be a boxed type such as Long::class.java, because a primitive class never matches and
     * throws.
     */
    fun getUserPropertyValue(
        bundle: Bundle,
        key: String,
        clazz: Class<*>,
        defaultValue: Any?
    ): Any? {
        val value = bundle.get(key) ?: return defaultValue

        if (!clazz.isAssignableFrom(value.javaClass)) {
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key,
                    clazz.canonicalName,
                    value.javaClass.canonicalName
                )
            )
        }

        return value
    }

    /**
     * Only Long and Double keep their numeric type. Int, Float and everything else are stored as
     * strings, so an Int 5 is read back as "5".
     */
    fun putBundleValue(bundle: Bundle, value: Any) {
        when (value) {
            is Long -> {
                bundle.putLong("value", value)
            }

            is Double -> {
                bundle.putDouble("value", value)
            }

            else -> {
                bundle.putString("value", value.toString())
            }
        }
    }

    fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()

    @JvmStatic
    fun checkMainThread() = androidx.core.util.Preconditions.checkState(isMainThread(), "Not in application's main thread")

    @JvmStatic
    fun logDebug(message: String) {
    }

    @JvmStatic
    fun logError(message: String?) {
        android.util.Log.e("AppUtils", message.toString())
    }

    fun logInfo(message: String) {
    }

    fun isRtl(view: View): Boolean {
        return view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    fun emptyIfNull(s: String?): String {
        return if (s.isNullOrEmpty()) "" else s
    }

    fun require(value: Boolean, message: String?) {
        if (!value) {
            throw IllegalArgumentException(message)
        }
    }

    fun checkRadix(radix: Int): Int {
        // These are the same limits as Character.MIN_RADIX and Character.MAX_RADIX.
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
        }
        return radix
    }

    /**
     * first must be as long as second or one character longer. Characters alternate starting with
     * first, so "ace" and "bd" give "abcde".
     */
    fun interleave(first: String, second: String) : String {
        val lengthDiff = first.length - second.length
        if (lengthDiff < 0 || lengthDiff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }

        val interleavedString = StringBuilder(first.length + second.length)
        for (i in first.indices) {
            interleavedString.append(first[i])
            if (second.length > i) {
                interleavedString.append(second[i])
            }
        }
        return interleavedString.toString()
    }

    /**
     * Patches the length slot that writeFieldHeader reserved. startPos - 4 is that placeholder
     * int, and the value written is the byte count of everything appended since, e.g. positions
     * 108 to 132 give 24. The position is then restored to the end so later writes append rather
     * than overwrite.
     */
    fun finishParcelSection(dest: Parcel, startPos: Int) {
        val endPos = dest.dataPosition()
        dest.setDataPosition(startPos - 4)
        dest.writeInt(endPos - startPos)
        dest.setDataPosition(endPos)
    }

    fun writeParcelable(dest: Parcel, p: Parcelable, parcelableFlags: Int) {
        // Each element inside array and list fields is a size int followed by the payload. The 1
        // is a provisional nonzero value, overwritten with the payload size once that is known.
        // Null elements write a bare 0 instead.
        val startPos = dest.dataPosition()
        dest.writeInt(1)
        val dataPosStart = dest.dataPosition()
        p.writeToParcel(dest, parcelableFlags)
        val dataPosEnd = dest.dataPosition()
        dest.setDataPosition(startPos)
        dest.writeInt(dataPosEnd - dataPosStart)
        dest.setDataPosition(dataPosEnd)
    }

    /**
     * Writes the header for a variable-length field. -65536 is 0xFFFF0000, so the upper 16 bits
     * are all set and the lower 16 carry fieldId, which therefore must fit in 16 bits. The
     * following 0 only reserves the length slot. The returned position is just after it and must
     * be passed unchanged to finishParcelSection.
     */
    fun writeFieldHeader(dest: Parcel, fieldId: Int): Int {
        dest.writeInt(fieldId or -65536)
        dest.writeInt(0)
        return dest.dataPosition()
    }

    /**
     * A null value writes nothing at all, so the field is absent rather than present and empty.
     * The same holds for every nullable writer below.
     */
    fun writeBundleField(dest: Parcel, fieldId: Int, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        val startPos = writeFieldHeader(dest, fieldId)
        dest.writeBundle(bundle)
        finishParcelSection(dest, startPos)
    }

    fun writeIntArrayField(dest: Parcel, fieldId: Int, array: IntArray?) {
        if (array == null) {
            return
        }
        val startPos = writeFieldHeader(dest, fieldId)
        dest.writeIntArray(array)
        finishParcelSection(dest, startPos)
    }


    fun writeIntField(dest: Parcel, fieldId: Int, value: Int) {
        // This is a fixed-size header. 0x40000 is 4 shl 16, the payload size in bytes packed above
        // fieldId, so field 3 gives 0x00040003. No length placeholder is needed because the size
        // is already in the header.
        dest.writeInt(fieldId or 0x40000)
        dest.writeInt(value)
    }

    /** Goes back one screen in the fragment's navigation graph. */
    @JvmStatic
    fun navigateBack(fragment: androidx.fragment.app.Fragment) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View): Boolean {
        // The manager is fetched once from the first context passed in and reused for all later
        // calls.
        if (inputMethodManager == null) inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun writeLongField(dest: Parcel, fieldId: Int, value: Long) {
        // 0x80000 is 8 shl 16, matching the eight bytes written by writeLong.
        dest.writeInt(fieldId or 0x80000)
        dest.writeLong(value)
    }


    fun writeParcelableField(
        dest: Parcel,
        fieldId: Int,
        p: Parcelable?,
        parcelableFlags: Int
    ) {
        if (p == null) {
            return
        }
        val startPos = writeFieldHeader(dest, fieldId)
        p.writeToParcel(dest, parcelableFlags)
        finishParcelSection(dest, startPos)
    }

    fun writeParcelableArrayField(
        dest: Parcel,
        fieldId: Int,
        array: Array<out Parcelable?>?,
        parcelableFlags: Int
    ) {
        if (array == null) {
            return
        }
        val startPos = writeFieldHeader(dest, fieldId)
        val N = array.size
        // The element count comes first. Each element is then either 0 for null or a size plus
        // payload via writeParcelable.
        dest.writeInt(N)
        for (i in 0 until N) {
            val p = array[i]
            if (p == null) {
                dest.writeInt(0)
            } else {
                writeParcelable(dest, p, parcelableFlags)
            }
        }
        finishParcelSection(dest, startPos)
    }


    fun writeBooleanField(dest: Parcel, fieldId: Int, value: Boolean) {
        // Booleans reuse the four-byte int header and are written as 1 or 0.
        dest.writeInt(fieldId or 0x40000)
        dest.writeInt(if (value) 1 else 0)
    }

    fun writeBinderField(dest: Parcel, fieldId: Int, binder: IBinder?) {
        if (binder == null) {
            return
        }
        val startPos = writeFieldHeader(dest, fieldId)
        dest.writeStrongBinder(binder)
        finishParcelSection(dest, startPos)
    }

    fun writeStringListField(dest: Parcel, fieldId: Int, list: List<String>?) {
        if (list == null) {
            return
        }
        val startPos = writeFieldHeader(dest, fieldId)
        dest.writeStringList(list)
        finishParcelSection(dest, startPos)
    }


    fun writeParcelableListField(dest: Parcel, fieldId: Int, list: List<Parcelable?>?) {
        if (list == null) {
            return
        }
        val startPos = writeFieldHeader(dest, fieldId)
        val N = list.size
        dest.writeInt(N)
        for (i in 0 until N) {
            val p = list[i]
            if (p == null) {
                dest.writeInt(0)
            } else {
                // List elements are always written with flags 0, unlike the array variant, which
                // forwards parcelableFlags.
                writeParcelable(dest, p, 0)
            }
        }
        finishParcelSection(dest, startPos)
    }

    fun writeStringField(dest: Parcel, fieldId: Int, value: String?) {
        if (value == null) {
            return
        }
        val startPos = writeFieldHeader(dest, fieldId)
        dest.writeString(value)
        finishParcelSection(dest, startPos)
    }


    /**
     * The first character is upper-cased and the rest lower-cased, so "hELLO" becomes "Hello".
     * Empty input returns empty.
     */
    fun capitalize(s: String): String {
        return if (s.length <= 1) s.uppercase() else s.substring(0, 1)
            .uppercase() + s.substring(1, s.length).lowercase()
    }

    /**
     * Splits on each single whitespace character, so runs of spaces survive as empty words and
     * tabs or newlines become spaces. Only the outer ends are trimmed.
     */
    fun capitalizeWords(sentence: String):String{
       val capitalizedWord =  Regex("\\s").split(sentence).fold("") { acc, word ->
            acc + capitalize(word) + ' '
        }.trim()
        return capitalizedWord
    }

    /**
     * Keeps the first two and the last two characters and replaces the rest with '*'.
     */
    @JvmStatic
    fun maskMiddle(value: String): String {
        var result = value
        val visibleCount: Int = 2
        try {
            // Strings of length 4 or less come back unchanged: length 3 fails in substring and is
            // caught, and length 4 has an empty middle. "12345678" becomes "12****78".
            if (value.length > visibleCount) {
                val prefix = value.substring(0, visibleCount)
                val middle = value.substring(visibleCount, value.length - 2)
                var stars = ""
                for (i in 0 until middle.length) {
                    stars = stars + "*"
                }
                val suffix = value.substring(value.length - 2)
                result = prefix + stars + suffix
            }
        } catch (e: Exception) {
        }
        return result
    }

    @JvmStatic
    fun toJsonLog(obj: Any?) {
        Gson().toJson(obj)
    }

    /**
     * Takes the first letter of the first two space-separated words, so "ab cd" gives "ac". If
     * either word is empty, as with a leading space, the catch returns the first character
     * instead. Empty input throws StringIndexOutOfBoundsException from the catch block.
     */
    @JvmStatic
    fun getInitials(inputString: String): String {
        var output = ""
        try {
            if(inputString.length > 1) {
                val splitName = inputString.split(" ").toTypedArray()
                output = if(splitName.size > 1) {
                    "" + splitName[0].get(0) +  splitName[1].get(0)
                } else {
                    "" + splitName[0].get(0)
                }
            } else {
                output = inputString.get(0).toString()
            }
        } catch (e: Exception) {
            output = inputString.get(0).toString()
        }
        return output
    }

    @JvmStatic
    fun startActivityOf(context: Activity, activity: Class<*>) {
        context.startActivity(Intent(context, activity))
    }


    /**
     * No fraction digits are kept, using DecimalFormat's default HALF_EVEN rounding: 2.5 gives "2"
     * and 3.5 gives "4". Digits follow the default locale.
     */
    @JvmStatic
    fun formatWholeNumber(amount: Double) : String {
        return DecimalFormat("####").format(amount)
    }


    /**
     * The integer part is optional and there is no grouping, so 0.5 gives ".50" and 1234.5 gives
     * "1234.50".
     */
    @JvmStatic
    fun formatTwoDecimals(amount: Double) : String {
        return DecimalFormat("####.00").format(amount)
    }


    /**
     * A "." followed only by zeros up to the end of the number is removed; "250.0" gives "250".
     */
    @JvmStatic
    fun removeTrailingZero(currency: String): String {
       return currency.replace(Regex("\\.0+(?!\\d)"), "")
    }

    /**
     * This method is used to format two decimal places
     */
    @JvmStatic
    fun roundToTwoDecimals(value: Double): Double = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(value).toDouble()


    /**
     * Input must match yyyy-MM-dd, and unparseable text throws ParseException. Month abbreviations
     * are English because of Locale.US.
     */
    @JvmStatic
    fun formatDate(date : String , context : Context?) : String{
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateFormatter2 = SimpleDateFormat("dd MMM yyyy", Locale.US)
        val activationDate: Date?
        activationDate = dateFormatter.parse(date)
        return dateFormatter2.format(activationDate!!)
    }

    @JvmStatic
    fun parseDateByFormat(
        srcDate: String,
        dateType: Int
    ): String {
        // Types outside 1..12 return srcDate without parsing. Both patterns use Locale.US, so
        // month names stay English whatever the device locale.
        val (inputPattern, outputPattern) = when (dateType) {
            1 -> "MM/dd/yyyy HH:mm:ss a" to "dd MMM yyyy"
            2 -> "yyyy-MM-dd'T'HH:mm:ss" to "dd MMM yyyy"
            3 -> "MM/dd/yyyy hh:mm:ss a" to "MM/d/yyyy"
            4 -> "MM/dd/yyyy HH:mm:ss a" to "MM-dd-yyyy"
            5 -> "yyyy-MM-dd" to "MM/dd/yyyy"
            6 -> "MM/dd/yyyy HH:mm:ss a" to "MM/dd/yyyy"
            7 -> "MM/dd/yyyy" to "dd MMM yyyy"
            8 -> "MM/dd/yyyy HH:mm:ss a" to "M/d/yyyy"
            9 -> "M/d/yyyy" to "dd MMM yyyy"
            10 -> "M/d/yyyy" to "yyyy-MM-dd"
            11 -> "MM/dd/yyyy HH:mm:ss a" to "dd/MM/yyyy"
            12 -> "MM/dd/yyyy HH:mm:ss a" to "yyyy-MM-dd"
            else -> return srcDate
        }
        return try {
            val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
            val outputFormat = SimpleDateFormat(outputPattern, Locale.US)

            outputFormat.format(inputFormat.parse(srcDate)!!)
        } catch (e: Exception) {
            // Types 6 and 12 fall back to the date part; the others keep the input unchanged
            if (dateType == 6 || dateType == 12) srcDate.split(" ")[0] else srcDate
        }
    }


    /**
     * Returns the rank of the width sequence in counts among all sequences with the same element
     * count and total. Each step adds the sequences that share the prefix so far but have a
     * smaller width at the current position. Sequences with a width above targetSum are not
     * counted. With checkFirstRow set, sequences with no width-1 element are not counted either.
     */
    fun countWays(counts: IntArray, targetSum: Int, checkFirstRow: Boolean): Int {
        var remaining = 0
        for (count in counts) {
            remaining += count
        }
        val elements = counts.size
        val lastBar = elements - 1
        var value = 0
        var narrowMask = 0
        for (bar in 0 until lastBar) {
            val barMask = 1 shl bar
            // This position's bit stays set only while the candidate width is 1 and is cleared
            // after the first pass of the inner loop. So narrowMask is 0 exactly when neither an
            // earlier actual width nor the current candidate is 1.
            narrowMask = narrowMask or barMask
            var elementWidth = 1
            while (elementWidth < counts[bar]) {
                val rest = remaining - elementWidth
                val barsLeft = elements - bar
                val combinationSize = barsLeft - 2
                // There are C(rest - 1, barsLeft - 2) ways to split rest into barsLeft - 1
                // positive widths. For rest 5 over 3 elements that is C(4, 2) = 6.
                var subValue = binomialCoefficient(rest - 1, combinationSize)
                if (checkFirstRow && narrowMask == 0) {
                    val otherBars = barsLeft - 1
                    if (rest - otherBars >= otherBars) {
                        // Removes the splits in which every remaining width is at least 2, counted
                        // as C(rest - barsLeft, barsLeft - 2). Such splits only exist when rest is
                        // at least twice the number of remaining elements, which the guard checks.
                        subValue -= binomialCoefficient(rest - barsLeft, combinationSize)
                    }
                }
                if (barsLeft - 1 > 1) {
                    var lessValue = 0
                    var maxElementWidth = rest - combinationSize
                    // Counts the splits whose first remaining width is maxElementWidth, for each
                    // width above targetSum. The total is then multiplied by the number of
                    // positions that could hold the over-wide element.
                    while (maxElementWidth > targetSum) {
                        lessValue += binomialCoefficient(rest - maxElementWidth - 1, barsLeft - 3)
                        maxElementWidth--
                    }
                    subValue -= (lastBar - bar) * lessValue
                } else if (rest > targetSum) {
                    subValue--
                }
                value += subValue
                elementWidth++
                narrowMask = narrowMask and barMask.inv()
            }
            // elementWidth now equals counts[bar], so this takes the actual width off the total
            // before moving on. The last element is never iterated because the remainder fixes its
            // width.
            remaining -= elementWidth
        }

        return value
    }

    /**
     * Computes C(n, k) by multiplying the factors above the larger of k and n - k and dividing by
     * 1 up to the smaller as it goes. Each division is exact because the running product always
     * holds that many consecutive integers. C(5, 2): 5, then 5 * 4 / 2 = 10. Intermediate values
     * are plain Int and wrap for large n.
     */
    fun binomialCoefficient(n: Int, k: Int): Int {
        var minDenominator = n - k
        var maxDenominator = k
        if (minDenominator > maxDenominator) {
            val tmp = minDenominator
            minDenominator = maxDenominator
            maxDenominator = tmp
        }
        var value = 1
        var divisor = 1
        var factor = n
        while (factor > maxDenominator) {
            value *= factor
            if (divisor <= minDenominator) {
                value /= divisor
                divisor++
            }
            factor--
        }
        while (divisor <= minDenominator) {
            value /= divisor
            divisor++
        }
        return value
    }


    /**
     * Both degree inputs are expected in 0..359. For opposite facing, dest is subtracted from
     * source and the + 360 keeps the remainder non-negative: source 90 with dest 270 gives 180.
     * Same facing adds them instead, giving 0.
     */
    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        sourceRotationDegrees: Int,
        isOppositeFacing: Boolean
    ): Int {
        val result = if (isOppositeFacing) {
            (sourceRotationDegrees - destRotationDegrees + 360) % 360
        } else {
            (sourceRotationDegrees + destRotationDegrees) % 360
        }
        // The message is formatted only when this check passes.
        if (androidx.camera.core.Logger.isDebugEnabled("CameraOrientationUtil")) {
            androidx.camera.core.Logger.d(
                "CameraOrientationUtil", String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, "
                            + "sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                    destRotationDegrees, sourceRotationDegrees, isOppositeFacing,
                    result
                )
            )
        }
        return result
    }


    fun surfaceRotationToDegrees(surfaceRotation: Int): Int {
        // Any value other than the four Surface rotation constants throws
        // IllegalArgumentException.
        return when (surfaceRotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else ->
                throw IllegalArgumentException(
                    "Unsupported surface rotation: " + surfaceRotation
                )
        }
    }

    /**
     * Get the identifier of a drawable given app context and resource name
     */
    @JvmStatic
    fun getDrawableId(ctx: Context, name: String?): Int {
        // Returns 0 when no drawable of that name exists.
        return ctx.resources.getIdentifier(name, "drawable", ctx.packageName)
    }


    @JvmStatic
    fun setThrottledClickListener(view: View, doClick: (View) -> Unit) {
        // Replaces any listener already set on view; 500 ms is the value passed to
        // DebouncedClickListener.
        view.setOnClickListener(
            DebouncedClickListener(500L, doClick)
        )
    }

    /** The same for the Java click handlers, which implement Function1 untyped; their result is unused. */
    @JvmStatic
    @JvmName("setThrottledClickHandler")
    fun setThrottledClickListener(view: View, doClick: Function1<View, Any?>) {
        setThrottledClickListener(view) { doClick(it) }
    }

    /** A stored text value as shown: HTML character references resolved, plain text as it is. */
    @JvmStatic
    fun decodeValue(value: String): String =
        androidx.core.text.HtmlCompat.fromHtml(value, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    fun isWhitespaceChar(ch: Char): Boolean {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
    }

    fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
        if (first == second) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperFirst = Character.toUpperCase(first)
        val upperSecond = Character.toUpperCase(second)
        // Both upper- and lower-case forms are compared because some characters only match after
        // the second mapping.
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
    }


    @JvmStatic
    fun <VM : androidx.lifecycle.ViewModel> createViewModelHolder(
        fragment: androidx.fragment.app.Fragment,
        viewModelClass: kotlin.reflect.KClass<VM>,
        storeProducer: () -> androidx.lifecycle.ViewModelStore,
        factoryProducer: (() -> androidx.lifecycle.ViewModelProvider.Factory)?
    ): Lazy<VM> {
        // Hilt's factories read the saved-state owner from the creation extras: the activity's for
        // a view model kept in the activity's store, else the fragment's.
        val extrasProducer = {
            val activity = fragment.requireActivity()
            if (storeProducer() === activity.viewModelStore) activity.defaultViewModelCreationExtras
            else fragment.defaultViewModelCreationExtras
        }
        return ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { fragment.defaultViewModelProviderFactory }, extrasProducer)
    }

    fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
        return dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext), entryPoint)
    }

    fun throwIndexOverflow(): Nothing {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Returns the average deviation per pixel between observed run widths and the pattern scaled
     * to their total, and pattern must be at least as long as counters. Example: a pattern summing
     * to 17 with counters summing to 34 gives 2 pixels per unit. Any single run off by more than
     * 1.6 pixels (0.8 units) returns infinity at once.
     */
    fun patternMismatch(counters: IntArray, pattern: IntArray): Float {
        var totalCounter = 0
        var totalNode = 0
        val counterSize = counters.size
        for (i in 0 until counterSize) {
            totalCounter += counters[i]
            totalNode += pattern[i]
        }
        // Fewer pixels than pattern units means less than one pixel per unit, which cannot be
        // measured, so the window is rejected.
        if (totalCounter < totalNode) {
            return Float.POSITIVE_INFINITY
        }
        val numNodes = totalCounter.toFloat() / totalNode
        val maxNodeSize = 0.8f * numNodes
        var sizeVariance = 0.0f
        for (i in 0 until counterSize) {
            val counterVal = counters[i].toFloat()
            val scaledPattern = pattern[i] * numNodes
            val counterDiff = if (counterVal > scaledPattern) counterVal - scaledPattern else scaledPattern - counterVal
            if (counterDiff > maxNodeSize) {
                return Float.POSITIVE_INFINITY
            }
            sizeVariance += counterDiff
        }
        return sizeVariance / totalCounter
    }

    // left out { PDF417 detector and CameraX camera2 quirk copies, on library internals (see README)
    /**
     * Searches the matrix for start and stop guard patterns and returns their eight corner points.
     */
    fun detectBarcodeVertices(matrix: e9.b_2): List<Array<x8.p_2?>> {
        // At most one set of eight vertices is returned.
        val result = ArrayList<Array<x8.p_2?>>()
        val height = matrix.r
        if (height > 0) {
            val width = matrix.q
            val vertices = arrayOfNulls<x8.p_2>(8)
            // The start pattern is searched from the top-left corner, and its four results go to
            // slots 0, 4, 1 and 5 via ORIENTATION_INDEX_A.
            val startResult = findRowsWithPattern(matrix, height, width, 0, 0, HORIZONTAL_RUN_WEIGHTS)
            for (i in 0 until 4) {
                vertices[ORIENTATION_INDEX_A[i]] = startResult[i]
            }
            val startColumn: Int
            val startRow: Int
            // vertices[4] is the start pattern's right end on its top row, so the stop pattern is
            // searched from there. Without a start hit the search begins at the origin.
            val corner = vertices[4]
            if (corner != null) {
                startColumn = corner.a.toInt()
                startRow = corner.b.toInt()
            } else {
                startRow = 0
                startColumn = 0
            }
            val stopResult = findRowsWithPattern(matrix, height, width, startRow, startColumn, VERTICAL_RUN_WEIGHTS)
            for (i in 0 until 4) {
                vertices[ORIENTATION_INDEX_B[i]] = stopResult[i]
            }
            // The vertices are kept only when the start result (slot 0) or the stop result (slot
            // 3) was found.
            if (vertices[0] != null || vertices[3] != null) {
                result.add(vertices)
            }
        }
        return result
    }

    /**
     * Finds the first and last rows containing pattern and returns the columns at both ends:
     * indices 0 and 1 on the top row, 2 and 3 on the bottom row. All four are null when nothing is
     * found or the span covers fewer than 10 rows.
     */
    fun findRowsWithPattern(
        matrix: e9.b_2,
        height: Int,
        width: Int,
        startRow: Int,
        startColumn: Int,
        pattern: IntArray
    ): Array<x8.p_2?> {
        val result = arrayOfNulls<x8.p_2>(4)
        val counters = IntArray(pattern.size)
        var row = startRow
        var found = false
        while (row < height) {
            var location = findGuardPattern(matrix, startColumn, row, width, pattern, counters)
            if (location != null) {
                // Walk back up to the first row that still contains the pattern
                while (row > 0) {
                    row--
                    val previousRowLocation = findGuardPattern(matrix, startColumn, row, width, pattern, counters)
                    if (previousRowLocation == null) {
                        // The row above failed, so step back down to the last row that matched.
                        row++
                        break
                    }
                    location = previousRowLocation
                }
                val rowPosition = row.toFloat()
                result[0] = x8.p_2(location!![0].toFloat(), rowPosition)
                result[1] = x8.p_2(location[1].toFloat(), rowPosition)
                found = true
                break
            }
            // Only every fifth row is sampled while looking for a first hit, and the walk back
            // then recovers the exact top row.
            row += 5
        }
        var stopRow = row + 1
        if (found) {
            var previousRowLocation = intArrayOf(result[0]!!.a.toInt(), result[1]!!.a.toInt())
            var skippedRowCount = 0
            while (stopRow < height) {
                val location = findGuardPattern(matrix, previousRowLocation[0], stopRow, width, pattern, counters)
                // A row continues the pattern only if both ends moved fewer than 5 columns from
                // the last matched row. The search starts at the last matched start column.
                if (location != null && Math.abs(previousRowLocation[0] - location[0]) < 5 &&
                    Math.abs(previousRowLocation[1] - location[1]) < 5
                ) {
                    previousRowLocation = location
                    skippedRowCount = 0
                } else {
                    // Up to 26 consecutive unmatched rows are tolerated, and the next miss ends
                    // the scan.
                    if (skippedRowCount > 25) {
                        break
                    }
                    skippedRowCount++
                }
                stopRow++
            }
            // Backs off the trailing misses so stopRow is the last matched row. With height 45, a
            // last match at row 40 and rows 41 to 44 unmatched, this gives 45 - (4 + 1) = 40.
            stopRow -= skippedRowCount + 1
            val rowPosition = stopRow.toFloat()
            result[2] = x8.p_2(previousRowLocation[0].toFloat(), rowPosition)
            result[3] = x8.p_2(previousRowLocation[1].toFloat(), rowPosition)
        }
        // When nothing was found, row is at least height and stopRow is row + 1, so this clears
        // the array in that case too.
        if (stopRow - row < 10) {
            Arrays.fill(result, null)
        }
        return result
    }

    fun findGuardPattern(
        matrix: e9.b_2,
        column: Int,
        row: Int,
        width: Int,
        pattern: IntArray,
        counters: IntArray
    ): IntArray? {
        // counters is shared across calls and rows, so it is zeroed first.
        Arrays.fill(counters, 0, counters.size, 0)
        var patternStart = column
        var pixelDrift = 0
        // Moves the start left by at most three columns while matrix.b holds, never past column 0.
        // This lets a run that begins just before column be counted whole.
        while (matrix.b(patternStart, row) && patternStart > 0 && pixelDrift++ < 3) {
            patternStart--
        }
        var x = patternStart
        var counterPosition = 0
        val patternLength = pattern.size
        // The first counted run is one where matrix.b is true, and the runs alternate from there.
        var isWhite = false
        while (x < width) {
            if (matrix.b(x, row) != isWhite) {
                counters[counterPosition]++
            } else {
                if (counterPosition == patternLength - 1) {
                    // 0.42 is the limit on the average deviation. The returned pair is the start
                    // column and the first column after the window.
                    if (patternMismatch(counters, pattern) < 0.42f) {
                        return intArrayOf(patternStart, x)
                    }
                    // On a mismatch the window slides by two runs, dropping the first pair, so it
                    // still begins with a run of the same polarity. The two freed slots at the end
                    // are zeroed.
                    patternStart += counters[0] + counters[1]
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1)
                    counters[counterPosition - 1] = 0
                    counters[counterPosition] = 0
                    counterPosition--
                } else {
                    counterPosition++
                }
                counters[counterPosition] = 1
                isWhite = !isWhite
            }
            x++
        }
        // The row can end while the last run is still open, so that window is checked too. Its end
        // is the last column (x - 1), inclusive, unlike the result returned inside the loop.
        if (counterPosition == patternLength - 1 && patternMismatch(counters, pattern) < 0.42f) {
            return intArrayOf(patternStart, x - 1)
        }
        return null
    }

    /**
     * The quirk list keeps the order in which the checks below run.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadCameraQuirks(characteristics: t.t_2): i1_2 {
        val quirks = ArrayList<Any>()
        val hardwareLevel = characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        // 2 is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY.
        if (hardwareLevel != null && hardwareLevel == 2) {
            quirks.add(v.a_2(characteristics))
        }
        val legacyLevel = characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        // This applies only to legacy-level cameras on API 21.
        if (legacyLevel != null && legacyLevel == 2 && Build.VERSION.SDK_INT == 21) {
            quirks.add(v.c_2())
        }
        val device = Build.DEVICE
        // Device names are compared lower-cased, while the model checks below use upper case, so
        // each set must hold entries in the matching case.
        if (v.p_2.a.contains(device.lowercase(Locale.US))) {
            quirks.add(v.p_2())
        }
        val supportedLevel = characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        if (supportedLevel != null && supportedLevel == 2) {
            quirks.add(v.e(characteristics))
        }
        val brand = Build.BRAND
        if ("SAMSUNG" == brand.uppercase(Locale.US) && v.o_2.a.contains(Build.MODEL.uppercase(Locale.US))
            && characteristics.a(CameraCharacteristics.LENS_FACING)!! == 1
        ) {
            quirks.add(v.o_2())
        }
        if ("SAMSUNG" == brand.uppercase(Locale.US) && v.f_2.a.contains(Build.MODEL.uppercase(Locale.US))
            && characteristics.a(CameraCharacteristics.LENS_FACING)!! == 1
        ) {
            quirks.add(v.f_2())
        }
        if (("motorola".equals(brand, true) && "MotoG3".equals(Build.MODEL, true))
            || ("samsung".equals(brand, true) && "SM-G532F".equals(Build.MODEL, true))
            || ("samsung".equals(brand, true) && "SM-J700F".equals(Build.MODEL, true))
        ) {
            quirks.add(v_2())
        }
        if (v.m_2.a.contains(Build.MODEL.uppercase(Locale.US))
            && characteristics.a(CameraCharacteristics.LENS_FACING)!! == 1
        ) {
            quirks.add(v.m_2())
        }
        // LENS_FACING 0 is LENS_FACING_FRONT, so this applies to every Samsung front camera
        // whatever the model.
        if (brand.equals("SAMSUNG", true) && characteristics.a(CameraCharacteristics.LENS_FACING)!! == 0) {
            quirks.add(v.b_2())
        }
        return i1_2(quirks as List<Nothing>)
    }
    // } left out

    fun getActionButton(dialog: com.afollestad.materialdialogs.MaterialDialog, which: com.afollestad.materialdialogs.WhichButton): DialogActionButton {
        // which.index selects the button. A dialog without a buttons layout throws
        // IllegalStateException.
        // left out { MaterialDialog internal name
        return dialog.x.buttonsLayout?.actionButtons?.get(which.index)
        // } left out
        return dialog.view.buttonsLayout?.actionButtons?.get(which.index)
            ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
    }


    @JvmStatic
    fun setVisibleOrGone(view: View, isVisible: Boolean) {
        view.visibility = when (isVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /** The form the dispatchers and Java screens call: VISIBLE when [isVisible], else GONE. */
    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) = setVisibleOrGone(view, isVisible)

    /** True while the device has a connected network to send requests over. */
    @JvmStatic
    fun checkWIFI(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** A warning the user acknowledges with OK, after which [onOkay] runs. */
    @JvmStatic
    fun showWarningDialog(context: Context, title: String?, message: String?, onOkay: () -> Unit) {
        showAlertDialog(context, title, message) { _, _ -> onOkay() }
    }

    @JvmStatic
    fun getTrimmedText(editText: EditText): String {
        return editText.text.toString().trim()
    }


    fun showAlertDialog(context: Context, title: String?, message: String?, onOkayClick: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(context)
        builder.apply {
            if (title != null) {
                setTitle(title)
            }
            setMessage(message)
            // Not cancelable, so back or an outside tap does not dismiss it; only the OK button
            // does.
            setCancelable(false)
            setPositiveButton(org.fenvaren.forex.R.string.okay, onOkayClick)
        }
        // Any exception from showing is swallowed, so this call never throws here and the dialog
        // may simply not appear.
        try {
            builder.create().show()
        } catch (e: Exception) {

        }
    }


    @JvmStatic
    fun <T> createSpinnerAdapter(context: Context, spinnerData: ArrayList<T>): ArrayAdapter<T> {
        return ArrayAdapter(context, org.fenvaren.forex.R.layout.spinner_item, org.fenvaren.forex.R.id.tv_spinner_hint, spinnerData)
    }

    /** Entries of a MaterialAutoCompleteTextView dropdown, one dropdown_list row each. */
    @JvmStatic
    fun <T> createDropdownAdapter(context: Context, items: List<T>): ArrayAdapter<T> =
        ArrayAdapter(context, org.fenvaren.forex.R.layout.dropdown_list, items)



    fun EditText.installInputFilter() {
        // Replaces the whole filter array, so any earlier filter, such as a length limit, is
        // dropped.
        this@installInputFilter.filters = arrayOf<InputFilter>(
            AppInputFilter()
        )
    }


    fun refreshFilter(edt: AutoCompleteTextView, adapter: ArrayAdapter<*>) {
        if (!TextUtils.isEmpty(edt.text.toString())) {
            // A null constraint resets filtering. Nothing happens while the field is empty.
            adapter.filter?.filter(null)
        }
    }


    fun createProgressDrawable(context: Context): androidx.swiperefreshlayout.widget.CircularProgressDrawable {
        val circularProgressDrawable = androidx.swiperefreshlayout.widget.CircularProgressDrawable(context)
        circularProgressDrawable.apply {
            // left out { CircularProgressDrawable private ring fields
            this.q.h = 5f
            this.q.b.setStrokeWidth(5f)
            invalidateSelf()
            this.q.q = 30f
            // } left out
            strokeWidth = 5f
            invalidateSelf()
            centerRadius = 30f
            invalidateSelf()
            start()
        }
        return circularProgressDrawable
    }

    @JvmStatic
    fun navigateToHome(context: Activity){
        val homeActivity = Intent(context, HomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task, so back does not
        // return to the caller.
        homeActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(homeActivity)
    }


    @JvmStatic
    fun showSuccessSnackbar(view : View, message: String?) {
        // The ?. skips show when make returns null.
        CustomSnackBar.make(view,message,org.fenvaren.forex.R.drawable.ic_baseline_done_all_24,androidx.core.content.ContextCompat.getColor(view.context, org.fenvaren.forex.R.color.success_green_snack))?.show()
    }

    @JvmStatic
    fun showWarningSnackbar(view : View, message: String) {

     val snackbar =    CustomSnackBar.make(view,message,org.fenvaren.forex.R.drawable.ic_warning,androidx.core.content.ContextCompat.getColor(view.context, org.fenvaren.forex.R.color.colorPrimaryDark))
               snackbar?.show()
    }

    @JvmStatic
    fun showErrorSnackbar(view : View, message: String) {
        CustomSnackBar.make(view,message,org.fenvaren.forex.R.drawable.ic_error,androidx.core.content.ContextCompat.getColor(view.context, org.fenvaren.forex.R.color.filled_red))?.show()
    }

    @JvmStatic
    fun showCautionSnackbar(view : View, message: String) {
        CustomSnackBar.make(view,message,org.fenvaren.forex.R.drawable.ic_caution,androidx.core.content.ContextCompat.getColor(view.context, org.fenvaren.forex.R.color.light_black))?.show()
    }

    /** A success notice on [view]; the payment screen's name for showSuccessSnackbar. */
    @JvmStatic
    fun showSuccessMessage(view: View, message: String?) = showSuccessSnackbar(view, message)

    /** An error notice on [view]; the payment screen's name for showWarningSnackbar. */
    @JvmStatic
    fun showErrorMessage(view: View, message: String) = showWarningSnackbar(view, message)

    /** A notice of what is still missing; the payment screen's name for showCautionSnackbar. */
    @JvmStatic
    fun showSnackbar(view: View, message: String) = showCautionSnackbar(view, message)

    /** Grouped in threes with two decimals, as AmountFormatter shows amounts: 12345.5 gives "12,345.50". */
    @JvmStatic
    fun formatAmount(amount: Double): String = DecimalFormat("##,##,###.00").format(amount)

    /** A date of the given [dateType] of parseDateByFormat, under the name the pay check and the traveller details call. */
    @JvmStatic
    fun formatDate(date: String, dateType: Int): String = parseDateByFormat(date, dateType)

    /**
     * The text "null" in any case, and any value equal to zero, give the rupee sign followed by
     * "0.00". Commas are stripped before parsing, and other non-numeric text makes BigDecimal
     * throw NumberFormatException.
     */
    @JvmStatic
    fun formatCurrency(mValue : String) : String{
        val ruppeSymbol = "\u20b9"

        if(!mValue.equals("null", true)) {
            val myNumber = if(mValue.contains(",")) mValue.replace(",", "") else mValue
            if(BigDecimal(myNumber).compareTo(BigDecimal(BigInteger.ZERO)) != 0) {
                // DecimalFormat uses only the last grouping interval, so digits are grouped in
                // threes. RoundingMode.UP rounds away from zero: 1234567.891 gives "1,234,567.90"
                // and 0.001 gives ".01".
                val formatter = DecimalFormat("##,##,###.00")
                formatter.roundingMode = RoundingMode.UP
                val formattedValue = formatter.format(BigDecimal(myNumber))
                return "$ruppeSymbol$formattedValue"
            }
        }

        return "${ruppeSymbol}0.00"
    }


    /**
     * Searches only below the direct children, in child order, and returns the first hit;
     * findViewById also matches the child itself. view itself is never matched, and a view that is
     * not a ViewGroup returns null.
     */
    @JvmStatic
    fun findViewRecursive(view: View, viewName: Int): View? {
        if(view !is ViewGroup) return null

        val childCount = view.childCount

        for(i in 0 until childCount) {
            val child = view.getChildAt(i)
            val grandChild = child.findViewById<View>(viewName)
            if(grandChild != null) {
                return grandChild
            }
        }

        // If the target view is not found in any child view, return null
        return null
    }

    fun resolveColor(
        dialog: com.afollestad.materialdialogs.MaterialDialog,
        attr: Int? = null,
        fallback: (() -> Int)? = null
    ): Int {
        // left out { MaterialDialog internal name
        val context = dialog.C
        // } left out
        val context = dialog.windowContext
        if (attr != null) {
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attr))
            try {
                val resolvedColor = typedArray.getColor(0, 0)
                // An attribute that does not resolve reads as 0, which looks the same as a color
                // whose value is 0. In both cases fallback is used when it is given.
                return if (resolvedColor == 0 && fallback != null) {
                    fallback()
                } else {
                    resolvedColor
                }
            } finally {
                // Recycling in finally releases the TypedArray even when fallback throws.
                typedArray.recycle()
            }
        } else {
            return fallback?.invoke() ?: 0
        }
    }

    @JvmStatic
    fun Context.openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A NullPointerException from getAllByName is rethrown as UnknownHostException with the
     * original as its cause. Callers therefore only handle the lookup failure type.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val allByName = InetAddress.getAllByName(hostname)
            return when (allByName.size) {
                0 -> emptyList()
                1 -> singletonList2(allByName[0])
                else -> allByName.toList()
            }
        } catch (e: NullPointerException) {
            val exception = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            exception.initCause(e)
            throw exception
        }
    }

    // left out { implements Firebase/datatransport interfaces that no served library exposes
    override fun zza(): Any? {
        val flag: o2_2<Long> = p2_2.b
        return i9_2.r.zza().zza()
    }

    /**
     * A null value fails at once in requireNonNull. An IOException from the encoder is ignored,
     * and the bytes written up to that point are returned, possibly none.
     */
    override fun a(value: Any?): Any? {
        val message = value as v8.b_2?
        Objects.requireNonNull(message)
        val encoder: y5.e = y5.i_2.a
        val stream = ByteArrayOutputStream()
        try {
            encoder.a(message, stream)
        } catch (e: IOException) {
        }
        return stream.toByteArray()
    }
    // } left out

}
