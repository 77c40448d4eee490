/*
 * Part of the local backend stand-in (see Backend): draws the PNGs it serves in code, no art shipped.
 * placeholder: a solid tile whose colour follows the image URL, with a darker frame; digits: a captcha of block digits.
 */
package de.jaltavo.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Images {

    /** 3x5 block digits 0-9, one bit per cell, rows top to bottom. */
    private static final int[] DIGITS = {
            0b111101101101111, 0b010110010010111, 0b111001111100111, 0b111001111001111, 0b101101111001001,
            0b111100111001111, 0b111100111101111, 0b111001010010010, 0b111101111101111, 0b111101111001111};
    private static final int CELL = 6;

    private Images() {
    }

    static byte[] placeholder(String path) {
        int size = 96;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65536f;
        int fill = Color.HSBtoRGB(hue, 0.45f, 0.9f);
        int frame = Color.HSBtoRGB(hue, 0.6f, 0.55f);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean edge = x < 4 || y < 4 || x >= size - 4 || y >= size - 4;
                image.setRGB(x, y, edge ? frame : fill);
            }
        }
        return png(image);
    }

    static byte[] digits(String text) {
        int width = (text.length() * 4 + 1) * CELL;
        int height = 7 * CELL;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, 0xffffff);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            int glyph = DIGITS[text.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph >> (14 - row * 3 - col) & 1) == 1) {
                        fill(image, (1 + i * 4 + col) * CELL, (1 + row) * CELL, 0x202020);
                    }
                }
            }
        }
        return png(image);
    }

    private static void fill(BufferedImage image, int left, int top, int rgb) {
        for (int y = top; y < top + CELL; y++) {
            for (int x = left; x < left + CELL; x++) {
                image.setRGB(x, y, rgb);
            }
        }
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
