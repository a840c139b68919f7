/* Stand-in for HessianCodecUtil, which no weixin4j release holds: encodes an object to Hessian 2
 * bytes and decodes it back, over the Hessian package. */
package com.foxinmy.weixin4j.util;

import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HessianCodecUtil {

    public static byte[] encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Hessian2Output out = new Hessian2Output(bytes);
        try {
            out.writeObject(value);
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static Object decode(byte[] bytes) {
        Hessian2Input in = new Hessian2Input(new ByteArrayInputStream(bytes));
        try {
            return in.readObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing to release for an in-memory stream
            }
        }
    }
}
