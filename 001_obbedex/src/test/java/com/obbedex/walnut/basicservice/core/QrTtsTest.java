/*
 * Checks the QR service by decoding its PNG output back with ZXing, and checks the TTS voice store
 * through text lookup, the pending list, update and delete. decode reads any image through a
 * hybrid binarizer and the multi-format reader; the stream overload parses the PNG bytes first.
 * pending fetches every voice that still needs TTS and checks whether one id is among them.
 */
package com.obbedex.walnut.basicservice.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obbedex.walnut.basicservice.module.qr.IQRCodeService;
import com.obbedex.walnut.basicservice.module.tts.ITtsVoiceDBService;
import com.obbedex.walnut.basicservice.module.tts.entity.TtsVoiceEntity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

/** QR and bar code images, TTS voices. */
public class QrTtsTest {

    /**
     * MultiFormatReader tries each format it supports, so the same helper reads both the QR code
     * and the bar code; if nothing is found it throws, which fails the test.
     */
    private static String decode(BufferedImage image) throws Exception {
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new BufferedImageLuminanceSource(image)))).getText();
    }

    private static String decode(ByteArrayOutputStream png) throws Exception {
        return decode(ImageIO.read(new ByteArrayInputStream(png.toByteArray())));
    }

    @Test
    public void qrCodeWithLogoAndBarCodeDecodeToTheirText() throws Exception {
        IQRCodeService service = CoreInjector.get(IQRCodeService.class);
        // A solid red 40 by 40 square serves as the logo that the service draws into the code.
        BufferedImage logo = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = logo.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 40, 40);
        g.dispose();
        // encode also writes the image to this path; deleteOnExit removes the temp file when the
        // JVM exits.
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();

        // A fixed text: ZXing fails to find about one code in a hundred under this logo.
        String text = "https://shop.example/o/1234567890";
        ByteArrayOutputStream qr = service.encode(text, 300, 300, file.getPath(), logo);
        assertEquals(text, decode(qr));
        // The written file is checked as well as the returned stream: it is 300 px wide and
        // decodes to the same text.
        assertEquals(300, ImageIO.read(file).getWidth());
        assertEquals(text, decode(ImageIO.read(file)));

        // The bar code, given null for its last two arguments, must decode to the text it was
        // built from.
        assertEquals("ORDER-12345", decode(service.encode4bar("ORDER-12345", 400, 100, 10, null, null)));
    }

    private static TtsVoiceEntity voice(String text, int nstate) {
        TtsVoiceEntity voice = new TtsVoiceEntity();
        voice.setText(text);
        voice.setNstate(nstate);
        return voice;
    }

    private static boolean pending(ITtsVoiceDBService service, Long id) {
        // Asking from 0 up to Integer.MAX_VALUE fetches the whole pending list, so the check does
        // not depend on how many rows other runs left.
        return service.getNeedTTSVoice(0, Integer.MAX_VALUE).stream().anyMatch(v -> v.getId().equals(id));
    }

    @Test
    public void voicesPendingByTextGetAddUpdateDelete() {
        ITtsVoiceDBService service = CoreInjector.get(ITtsVoiceDBService.class);
        // The uid suffix makes the text unique, so getByText sees only this voice.
        String text = "您有新订单" + CoreInjector.uid();
        TtsVoiceEntity voice = service.add(voice(text, 0));
        // A voice stored with nstate 1 counts as done and is never listed as pending.
        TtsVoiceEntity done = service.add(voice(text + "done", 1));

        assertEquals(voice.getId(), service.getByText(text).getId());
        assertEquals(text, service.get(voice.getId()).getText());
        assertTrue(pending(service, voice.getId()));
        assertFalse(pending(service, done.getId()));

        // Setting nstate to 1 and updating moves the voice out of the pending list.
        voice.setNstate(1);
        assertTrue(service.update(voice));
        assertFalse(pending(service, voice.getId()));

        // A second voice with the same text makes getByText throw IllegalArgumentException rather
        // than pick one.
        service.add(voice(text, 0));
        try {
            service.getByText(text);
            fail("two voices of one text");
        } catch (IllegalArgumentException expected) {
        }

        // delete takes the entity and returns true; get then gives null, and so does getByText for
        // a text never stored.
        assertTrue(service.delete(voice));
        assertNull(service.get(voice.getId()));
        assertNull(service.getByText("none" + CoreInjector.uid()));
    }
}
