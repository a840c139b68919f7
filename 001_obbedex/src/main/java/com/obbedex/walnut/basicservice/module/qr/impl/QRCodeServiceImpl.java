/*
 * Turns text into a QR code or a CODE_128 barcode with ZXing, then paints it onto an RGB image,
 * optionally with a centred logo, and returns the encoded bytes. Both encode methods build hints
 * and a BitMatrix, then pass it to write. write may save a copy to a file before filling the
 * returned stream.
 */
package com.obbedex.walnut.basicservice.module.qr.impl;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.obbedex.walnut.basicservice.module.qr.IQRCodeService;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.StringUtils;

/**
 * 二维码/一维码生成 (ZXing). The image is PNG; a logo, when given, is drawn in the middle at a
 * fifth of the image's width and height; a file path, when given, also receives the image.
 */
public class QRCodeServiceImpl implements IQRCodeService {

    @Override
    public ByteArrayOutputStream encode(String wantToText, int width, int height, String fileptah, Image logo) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The highest level, so that a logo over the middle still leaves the code readable.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module, narrower than ZXing's default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        // ZXing may return a matrix larger than width by height when the code needs more modules
        // than fit.
        BitMatrix matrix = new MultiFormatWriter().encode(wantToText, BarcodeFormat.QR_CODE, width, height, hints);
        return write(matrix, fileptah, logo);
    }

    @Override
    public ByteArrayOutputStream encode4bar(String wantToText, int width, int height, int margin, String filepath, Image logo) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        // No error-correction hint here: CODE_128 has none to set.
        BitMatrix matrix = new MultiFormatWriter().encode(wantToText, BarcodeFormat.CODE_128, width, height, hints);
        return write(matrix, filepath, logo);
    }

    private ByteArrayOutputStream write(BitMatrix matrix, String filepath, Image logo) throws Exception {
        BufferedImage code = MatrixToImageWriter.toBufferedImage(matrix);
        // Sizes come from the rendered matrix, not the requested ones, so the logo scales with the
        // real image.
        int width = code.getWidth();
        int height = code.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(code, 0, 0, null);
        if (logo != null) {
            // Example: a 300 by 300 image gives a 60 by 60 logo drawn at 120, 120.
            int logoWidth = width / 5;
            int logoHeight = height / 5;
            g.drawImage(logo, (width - logoWidth) / 2, (height - logoHeight) / 2, logoWidth, logoHeight, null);
        }
        // Disposed before writing so the finished drawing is what gets encoded.
        g.dispose();

        // The file is written first; if that throws, no stream is returned.
        if (StringUtils.isNotEmpty(filepath)) {
            ImageIO.write(image, FORMAT, new File(filepath));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, FORMAT, out);
        return out;
    }
}
