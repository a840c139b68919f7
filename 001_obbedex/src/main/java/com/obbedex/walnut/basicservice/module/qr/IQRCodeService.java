package com.obbedex.walnut.basicservice.module.qr;

import java.awt.Image;
import java.io.ByteArrayOutputStream;

/**
 * 二维码生成接口
 *
 */
public interface IQRCodeService {
    /**
     * As an interface field this is implicitly public, static and final, so every implementing
     * class sees it. The value is the image format name, for writers that take a format string
     * such as "png".
     */
    static final String FORMAT = "png";

    /**
     * 编码成二维码图片
     *
     * @param wantToText
     *            待编码的String类型的文字
     * @param logo
     *            二维码图片上需要嵌套中间logo图片
     * @param width
     *            生成的二维码图片的宽度
     * @param height
     *            生成的二维码图片的高度
     * @param fileptah
     *            生成的二维码图片的存储地址
     * @return 返回生成的二维码的字节流
     * @throws Exception
     *             抛出异常
     */
    ByteArrayOutputStream encode(String wantToText, int width, int height, String fileptah, Image logo) throws Exception;

    /**
     * 编码成一维码图片
     *
     * @param wantToText
     *            待编码的String类型的文字
     * @param logo
     *            图片上需要嵌套中间logo图片
     * @param width
     *            生成的图片的宽度
     * @param height
     *            生成的图片的高度
     * @param margin
     *            页边距
     * @param filepath
     *            生成的图片的存储地址
     * @return 返回生成的图片的字节流
     * @throws Exception
     *             抛出异常
     */
    ByteArrayOutputStream encode4bar(String wantToText, int width, int height, int margin, String filepath, Image logo) throws Exception;

}
