/*
 * Serves the app's bundled script and JSON resources to the runtime by decrypting them on demand
 * from AES-encrypted copies stored among the APK assets. The runtime asks by logical path. Only
 * paths in the fixed list are served, and each is mapped to its stored name by adding a .bin
 * suffix. openAsset hands back a stream that decrypts as it is read, while readAsset drains that
 * same stream into memory and decodes it as UTF-8 text. The key comes from Binding.getKey in the
 * ti.cloak library that the constructor loads, and one static byte array is passed both to getKey
 * and as the CBC IV.
 */
package com.rentatec.zestyappsmarketing;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

import ti.cloak.Binding;

/**
 * Loads encrypted JavaScript files in an application. This implementation of
 * the {@link org.appcelerator.kroll.util.KrollAssetHelper.AssetCrypt} interface
 * assumes the encrypted data is encrypted via AES.
 */

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
	/**
	 * Log tag for every error message in this class.
	 */
	private static final String TAG = "AssetCryptImpl";

	// Placeholder salt, also used as the IV
	private static byte[] salt = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Suffix of the stored encrypted copy of each listed asset. Callers never include it, because
	 * the lookup in assets happens before it is appended.
	 */
	private static final String BIN_EXT = ".bin";

	/**
	 * Logical asset paths, relative to the asset root, that this class will decrypt; getAssetPaths
	 * also returns this list. Matching is by exact string equality, so "Resources/app.js" is
	 * served but "app.js" or "Resources/app.js.bin" returns null. A new encrypted script needs its
	 * path added here as well as its .bin file shipped.
	 */
	private static final Collection<String> assets = new ArrayList<String>(Arrays.asList(new String[]{
			"Resources/ti.kernel.js",
			"Resources/ti.main.js",
			"Resources/app.js",
			"Resources/alloy/CFG.js",
			"Resources/alloy/animation.js",
			"Resources/alloy/moment.js",
			"Resources/Components.js",
			"Resources/Pedido.js",
			"Resources/Restaurant.js",
			"Resources/alloy.bootstrap.js",
			"Resources/alloy.js",
			"Resources/anuncios.js",
			"Resources/buscador.js",
			"Resources/conekta.js",
			"Resources/controls.js",
			"Resources/dbManager.js",
			"Resources/encuestas.js",
			"Resources/modalPlatillo.js",
			"Resources/networkservice.js",
			"Resources/position.js",
			"Resources/push_notifications.js",
			"Resources/ti.places.js",
			"Resources/tools.js",
			"Resources/xhr.js",
			"Resources/com.baboonmedia.remoteimage/file_loader.js",
			"Resources/alloy/backbone.js",
			"Resources/alloy/constants.js",
			"Resources/alloy/underscore.js",
			"Resources/alloy/widget.js",
			"Resources/html/conekta.js",
			"Resources/alloy/models/ComentariosMenu.js",
			"Resources/alloy/models/ComentariosRest.js",
			"Resources/alloy/models/ListaPlatillos.js",
			"Resources/alloy/models/RestauranteCollection.js",
			"Resources/alloy/styles/addCard.js",
			"Resources/alloy/styles/addCvv.js",
			"Resources/alloy/styles/ajustes.js",
			"Resources/alloy/styles/beneficios.js",
			"Resources/alloy/styles/config.js",
			"Resources/alloy/styles/dashboard.js",
			"Resources/alloy/styles/detalle_cupon.js",
			"Resources/alloy/styles/detalle_pedido.js",
			"Resources/alloy/styles/detalle_platillo.js",
			"Resources/alloy/styles/editar.js",
			"Resources/alloy/styles/encuesta_detalle.js",
			"Resources/alloy/styles/favoritos.js",
			"Resources/alloy/styles/historial.js",
			"Resources/alloy/styles/index.js",
			"Resources/alloy/styles/infoRegalo.js",
			"Resources/alloy/styles/listaPedidos.js",
			"Resources/alloy/styles/lista_categorias.js",
			"Resources/alloy/styles/lista_cupones.js",
			"Resources/alloy/styles/lista_encuesta.js",
			"Resources/alloy/styles/lista_favoritos.js",
			"Resources/alloy/styles/lista_menu.js",
			"Resources/alloy/styles/lista_platillos.js",
			"Resources/alloy/styles/lista_supermercado.js",
			"Resources/alloy/styles/lista_tarjetas.js",
			"Resources/alloy/styles/login.js",
			"Resources/alloy/styles/main.js",
			"Resources/alloy/styles/mainview.js",
			"Resources/alloy/styles/mandados.js",
			"Resources/alloy/styles/menu.js",
			"Resources/alloy/styles/menuview.js",
			"Resources/alloy/styles/monedero.js",
			"Resources/alloy/styles/notificaciones.js",
			"Resources/alloy/styles/ordenPedido.js",
			"Resources/alloy/styles/pasillo.js",
			"Resources/alloy/styles/politica_precios.js",
			"Resources/alloy/styles/politicas_privacidad.js",
			"Resources/alloy/styles/registro.js",
			"Resources/alloy/styles/restaurant.js",
			"Resources/alloy/styles/searchview.js",
			"Resources/alloy/styles/seleccionarHorario.js",
			"Resources/alloy/styles/select_main.js",
			"Resources/alloy/styles/select_position.js",
			"Resources/alloy/styles/smscode.js",
			"Resources/alloy/styles/splash.js",
			"Resources/alloy/styles/subpasillo.js",
			"Resources/alloy/styles/supermercado.js",
			"Resources/alloy/styles/tablerow.js",
			"Resources/alloy/styles/tablerow_s.js",
			"Resources/alloy/styles/terminos_condiciones.js",
			"Resources/alloy/styles/todos.js",
			"Resources/alloy/styles/visitas.js",
			"Resources/alloy/styles/vista_mapa.js",
			"Resources/alloy/styles/widget_pedido.js",
			"Resources/alloy/sync/localStorage.js",
			"Resources/alloy/sync/properties.js",
			"Resources/alloy/sync/restapi.js",
			"Resources/alloy/sync/sql.js",
			"Resources/alloy/controllers/BaseController.js",
			"Resources/alloy/controllers/addCard.js",
			"Resources/alloy/controllers/addCvv.js",
			"Resources/alloy/controllers/ajustes.js",
			"Resources/alloy/controllers/beneficios.js",
			"Resources/alloy/controllers/config.js",
			"Resources/alloy/controllers/dashboard.js",
			"Resources/alloy/controllers/detalle_cupon.js",
			"Resources/alloy/controllers/detalle_pedido.js",
			"Resources/alloy/controllers/detalle_platillo.js",
			"Resources/alloy/controllers/editar.js",
			"Resources/alloy/controllers/encuesta_detalle.js",
			"Resources/alloy/controllers/favoritos.js",
			"Resources/alloy/controllers/historial.js",
			"Resources/alloy/controllers/index.js",
			"Resources/alloy/controllers/infoRegalo.js",
			"Resources/alloy/controllers/listaPedidos.js",
			"Resources/alloy/controllers/lista_categorias.js",
			"Resources/alloy/controllers/lista_cupones.js",
			"Resources/alloy/controllers/lista_encuesta.js",
			"Resources/alloy/controllers/lista_favoritos.js",
			"Resources/alloy/controllers/lista_menu.js",
			"Resources/alloy/controllers/lista_platillos.js",
			"Resources/alloy/controllers/lista_supermercado.js",
			"Resources/alloy/controllers/lista_tarjetas.js",
			"Resources/alloy/controllers/login.js",
			"Resources/alloy/controllers/main.js",
			"Resources/alloy/controllers/mainview.js",
			"Resources/alloy/controllers/mandados.js",
			"Resources/alloy/controllers/menu.js",
			"Resources/alloy/controllers/menuview.js",
			"Resources/alloy/controllers/monedero.js",
			"Resources/alloy/controllers/notificaciones.js",
			"Resources/alloy/controllers/ordenPedido.js",
			"Resources/alloy/controllers/pasillo.js",
			"Resources/alloy/controllers/politica_precios.js",
			"Resources/alloy/controllers/politicas_privacidad.js",
			"Resources/alloy/controllers/registro.js",
			"Resources/alloy/controllers/restaurant.js",
			"Resources/alloy/controllers/searchview.js",
			"Resources/alloy/controllers/seleccionarHorario.js",
			"Resources/alloy/controllers/select_main.js",
			"Resources/alloy/controllers/select_position.js",
			"Resources/alloy/controllers/smscode.js",
			"Resources/alloy/controllers/splash.js",
			"Resources/alloy/controllers/subpasillo.js",
			"Resources/alloy/controllers/supermercado.js",
			"Resources/alloy/controllers/tablerow.js",
			"Resources/alloy/controllers/tablerow_s.js",
			"Resources/alloy/controllers/terminos_condiciones.js",
			"Resources/alloy/controllers/todos.js",
			"Resources/alloy/controllers/visitas.js",
			"Resources/alloy/controllers/vista_mapa.js",
			"Resources/alloy/controllers/widget_pedido.js",
			"Resources/alloy/widgets/CarritoFooter/styles/widget.js",
			"Resources/alloy/widgets/com.baboonmedia.remoteimage/controllers/widget.js",
			"Resources/alloy/widgets/com.baboonmedia.remoteimage/styles/widget.js",
			"Resources/alloy/widgets/CarritoFooter/controllers/widget.js",
			"Resources/alloy/widgets/com.alfaqeir.webviewbrowser/controllers/widget.js",
			"Resources/alloy/widgets/net.beyondlink.toast/controllers/widget.js",
			"Resources/alloy/widgets/net.beyondlink.toast/styles/widget.js",
			"Resources/alloy/widgets/com.caffeina.titanium.searchbar/controllers/widget.js",
			"Resources/alloy/widgets/com.caffeina.titanium.searchbar/styles/widget.js",
			"Resources/alloy/widgets/nl.fokkezb.loading/controllers/progress.js",
			"Resources/alloy/widgets/nl.fokkezb.loading/controllers/view.js",
			"Resources/alloy/widgets/nl.fokkezb.loading/controllers/widget.js",
			"Resources/alloy/widgets/nl.fokkezb.loading/controllers/window.js",
			"Resources/alloy/widgets/nl.fokkezb.loading/styles/progress.js",
			"Resources/alloy/widgets/nl.fokkezb.loading/styles/view.js",
			"Resources/alloy/widgets/nl.fokkezb.loading/styles/widget.js",
			"Resources/alloy/widgets/nl.fokkezb.loading/styles/window.js",
			"Resources/alloy/widgets/com.alfaqeir.webviewbrowser/styles/widget.js",
			"Resources/alloy/widgets/nl.fokkezb.infiniteScroll/controllers/widget.js",
			"Resources/alloy/widgets/nl.fokkezb.infiniteScroll/styles/widget.js",
			"Resources/_app_props_.json",
			"Resources/_env_.json",
			"Resources/ti.internal/bootstrap.json",
	}));

	/**
	 * A failure to load the library is logged rather than thrown, so the instance is still created
	 * and no flag records the failure.
	 */
	public AssetCryptImpl() {
		// We need to load the native 'ti.cloak' library in order to call its native methods.
		try {
			System.loadLibrary("ti.cloak");
		} catch (Exception | UnsatisfiedLinkError e) {
			Log.e(TAG, "Could not load 'ti.cloak' library");
		}
	}

	/**
	 * Returns a lazily decrypting stream, or null when the path is unlisted or the cipher or
	 * stored file cannot be set up. The caller owns the returned stream.
	 */
	@Override
	public InputStream openAsset(String path) {
		return getAssetStream(path);
	}

	/**
	 * A null from getAssetBytes, meaning an unlisted path or a failure, is passed through as null
	 * rather than turned into an empty string.
	 */
	@Override
	public String readAsset(String path) {
		byte[] assetBytes = getAssetBytes(path);
		if (assetBytes != null) {
			return new String(assetBytes, StandardCharsets.UTF_8);
		} else {
			return null;
		}
	}

	/**
	 * Returns the static list itself rather than a copy, so every call sees the same collection.
	 */
	@Override
	public Collection<String> getAssetPaths() {
		return assets;
	}

	/**
	 * Shared by both public read paths. It rejects unlisted paths, maps the path to its stored
	 * name, builds an AES/CBC/PKCS5Padding decryptor, and wraps the opened asset in it.
	 */
	private static InputStream getAssetStream(String path)
	{
		if (!assets.contains(path)) {
			return null;
		}
		// None of the listed paths end in .bin, so for any path that passes the check above the
		// suffix is always added. For example, "Resources/app.js" opens "Resources/app.js.bin".
		if (!path.endsWith(BIN_EXT)){
			path += BIN_EXT;
		}

		try {
			// A new Cipher is created on each call because a Cipher holds state, so two streams
			// open at the same time do not share one.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Binding.getKey is given the salt array and returns the raw bytes used as the AES
			// key.
			SecretKeySpec sks = new SecretKeySpec(Binding.getKey(salt), "AES");
			// The same array is reused as the CBC IV, so its length must equal the 16-byte AES
			// block size, which it does. An array of any other length makes init throw.
			cipher.init(Cipher.DECRYPT_MODE, sks, new IvParameterSpec(salt));
			// Nothing is decrypted until the stream is read, so errors in the ciphertext can only
			// show up in the reader, not in this method.
			return new CipherInputStream(KrollAssetHelper.getAssetManager().open(path), cipher);
		} catch (Exception ex) {
			// Covers failures such as an unavailable algorithm, a rejected key or a missing stored
			// file. The message shows the .bin name because path was reassigned above.
			Log.e(TAG, "Could not decrypt '" + path + "'");
			Log.e(TAG, ex.toString());
			return null;
		}
	}

	/**
	 * Returns null both for unlisted paths and for any exception while reading, so callers cannot
	 * tell these two cases apart.
	 */
	private static byte[] getAssetBytes(String path)
	{
		byte[] result = null;

		try {
			// Setup failures already come back as null from this call, so this try mainly guards
			// the read, which is where decryption actually runs.
			InputStream is = getAssetStream(path);
			if (is != null) {
				// Reading the stream into the buffer is the step that runs the decryption,
				// including the final padded block.
				ByteArrayOutputStream os = KrollAssetHelper.readInputStream(is);
				result = os.toByteArray();
			}
		} catch (Exception ex) {
			// Same log lines as in getAssetStream, but here the logical path is shown without the
			// .bin suffix.
			Log.e(TAG, "Could not decrypt '" + path + "'");
			Log.e(TAG, ex.toString());
		}

		// Stays null unless a stream was opened and fully read without an exception.
		return result;
	}
}
