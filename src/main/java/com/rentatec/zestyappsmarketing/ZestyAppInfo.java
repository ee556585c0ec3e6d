/*
 * Supplies the Titanium runtime with fixed application metadata through the ITiAppInfo interface.
 * Every getter returns a constant, so nothing is read from files or from the passed application at
 * run time. ZestyApplication installs an instance as TiApplication.appInfo before framework
 * startup.
 */
package com.rentatec.zestyappsmarketing;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class ZestyAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is not stored, so every instance answers identically.
	 */
	public ZestyAppInfo(TiApplication app) {
	}

	@Override
	public String getBuildType() {
		return "";
	}
	@Override
	public String getCopyright() {
		return "2015 by Acme";
	}
	@Override
	public String getDeployType() {
		return "production";
	}
	@Override
	public String getDescription() {
		return "Aplicación donde vamos a tener la mayoría de los restaurantes de tu ciudad dividido por categorías por ej. Italiano, Hamburguesas, Recomendados, Food trucks, Servicio a Domicilio etc.";
	}
	@Override
	public String getGUID() {
		return "YOUR_APP_GUID";
	}
	@Override
	public String getIcon() {
		return "appicon.png";
	}
	@Override
	public String getId() {
		return "com.rentatec.zestyappsmarketing";
	}
	@Override
	public String getName() {
		return "Acme";
	}
	@Override
	public String getPublisher() {
		return "Acme";
	}
	@Override
	public String getUrl() {
		return "https://acme.example";
	}
	@Override
	public String getVersion() {
		return "5.3.5";
	}
	@Override
	public boolean isFullscreen() {
		return false;
	}
}
