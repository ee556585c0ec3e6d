/*
 * Checks the AssetCrypt that application startup placed in KrollAssetHelper.assetCrypt: listed
 * paths come back decrypted as a string and as a stream, paths taken out of its live path
 * collection are refused, and assets that are absent or cannot be decrypted give null and log an
 * error under the tag AssetCryptImpl. All three tests share that one installed crypt and its path
 * collection, so the test that edits the collection puts it back.
 */
package com.rentatec.zestyappsmarketing;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.appcelerator.kroll.util.KrollAssetHelper.assetCrypt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Reads src/test/assets through the crypt that startup installed. Each good .bin was made with
 * printf TEXT | openssl enc -aes-256-cbc -K $(head -c16 /dev/zero | sha256sum | cut -c1-64) -iv 00000000000000000000000000000000 -out PATH.bin
 * and Resources/tools.js.bin holds plain text, which is not valid ciphertext.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest {
    @Test
    public void listedPathsAreReadAndStreamedDecrypted() throws Exception {
        // Fails if startup installed some other crypt, or none.
        assertTrue(assetCrypt instanceof AssetCryptImpl);
        String[][] assets = {
                {"Resources/app.js", "Made-up text for the first test asset.\n"},
                {"Resources/alloy.js", "A second made-up text, a little longer than one block.\n"}};
        for (String[] asset : assets) {
            assertEquals(asset[1], assetCrypt.readAsset(asset[0]));
            // Comparing UTF-8 bytes checks that the stream gives exactly the decrypted text, with
            // no padding left at the end.
            assertArrayEquals(asset[1].getBytes(UTF_8),
                    KrollAssetHelper.readInputStream(assetCrypt.openAsset(asset[0])).toByteArray());
        }
    }

    @Test
    public void onlyPathsInTheLiveListAreServed() {
        // Only the plain asset path is served; asking for the on-disk .bin name gives null.
        assertNull(assetCrypt.readAsset("Resources/app.js.bin"));
        // The returned collection is the crypt's own live list, so removing a path here makes the
        // crypt refuse it.
        Collection<String> paths = assetCrypt.getAssetPaths();
        paths.remove("Resources/app.js");
        try {
            assertNull(assetCrypt.openAsset("Resources/app.js"));
            assertNull(assetCrypt.readAsset("Resources/app.js"));
        } finally {
            // Restored in finally so the other tests still find the path even when an assertion
            // fails.
            paths.add("Resources/app.js");
        }
    }

    @Test
    public void missingOrUndecryptableFilesGiveNullAndLogAnError() {
        assertNull(assetCrypt.openAsset("Resources/xhr.js"));
        assertNull(assetCrypt.readAsset("Resources/tools.js"));
        // ShadowLog keeps what was sent to android.util.Log, so the crypt's error messages can be
        // read back by tag.
        List<String> logged = ShadowLog.getLogsForTag("AssetCryptImpl").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        // The message from openAsset names the file with .bin added, while readAsset's message
        // below names the asset path as asked.
        assertTrue(logged.contains("Could not decrypt 'Resources/xhr.js.bin'"));
        assertTrue(logged.contains("Could not decrypt 'Resources/tools.js'"));
    }
}
