/*
 * Checks the generated resource class against the packaged resources under a simulated Android
 * runtime: id names, application label, icon and theme, layout contents, and styleable attribute
 * reading.
 */
package com.lormenia.classicbrickpuzzle;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.view.*;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void idsNameTheirResources() throws Exception {
		Resources res = app.getResources();
		// The styleable class is skipped because its fields include int arrays, which getInt
		// cannot read; for the others, "string/app_name" is what remains of "pkg:string/app_name"
		// after the split, and dots become underscores so "Theme.IAPTheme" matches field
		// Theme_IAPTheme.
		for (Class<?> type : R.class.getClasses())
			if (type != R.styleable.class)
				for (Field f : type.getFields())
					assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
		assertEquals(8487000, res.getInteger(R.integer.google_play_services_version));
	}

	@Test
	public void appTakesLabelIconAndTheme() {
		assertEquals("Program", app.getApplicationInfo().loadLabel(app.getPackageManager()));
		assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
		assertEquals(R.style.UnityThemeSelector, app.getApplicationInfo().theme);
		// Default false makes an absent attribute fail.
		assertTrue(app.obtainStyledAttributes(R.style.Theme_IAPTheme, new int[] { android.R.attr.windowIsTranslucent }).getBoolean(0, false));
	}

	@Test
	public void templatesHoldTheirViews() throws Exception {
		// Each layout is inflated both without a parent and inside a FrameLayout, and must contain
		// every id except those of the other family: "content" ids for install layouts,
		// "appinstall" ids otherwise.
		for (Field l : R.layout.class.getFields())
			for (View root : new View[] { View.inflate(app, l.getInt(null), null), View.inflate(app, l.getInt(null), new FrameLayout(app)) })
				for (Field f : R.id.class.getFields())
					if (!f.getName().startsWith(l.getName().contains("install") ? "content" : "appinstall"))
						assertNotNull(f.getName(), root.findViewById(f.getInt(null)));
	}

	/**
	 * Builds the attribute set in memory and reads it back through the styleable index.
	 */
	@Test
	public void adsAttrsReadsAnAdView() {
		assertEquals("unit", app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs).getString(R.styleable.AdsAttrs_adUnitId));
	}
}
