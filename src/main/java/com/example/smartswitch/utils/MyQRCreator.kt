/*
 * Builds a QR code Bitmap in chained steps: newInstance, then setters that return this, then
 * getQRCOde. The defaults are level L and margin 4. getQRCOde hands the content and these hints to
 * ZXing's QRCodeWriter, which produces a bit matrix. It then paints each cell black or white into
 * an ARGB bitmap of the same size.
 */
package com.example.smartswitch.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Encodes a text as a square black-on-white QR code Bitmap, sized for a 250dp image view.
 */
class MyQRCreator private constructor(private val context: Context) {

    private var content = ""
    private var errorCorrectionLevel = ErrorCorrectionLevel.L
    private var margin = 4

    fun setContent(content: String): MyQRCreator {
        this.content = content
        return this
    }

    fun setErrorCorrectionLevel(errorCorrectionLevel: ErrorCorrectionLevel): MyQRCreator {
        this.errorCorrectionLevel = errorCorrectionLevel
        return this
    }

    fun setMargin(margin: Int): MyQRCreator {
        this.margin = margin
        return this
    }

    /**
     * Returns null when the content cannot be encoded, for example when it is too long.
     */
    fun getQRCOde(): Bitmap? {
        // 250dp converted to pixels; at density 2.0, for example, the code is 500 by 500 pixels.
        val size = (250 * context.resources.displayMetrics.density).toInt()
        return try {
            val hints = mapOf(
                EncodeHintType.ERROR_CORRECTION to errorCorrectionLevel,
                EncodeHintType.MARGIN to margin
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            // The pixel array is row-major: index it maps to column it % size and row it / size,
            // so with size 500, index 1001 is column 1, row 2.
            val pixels = IntArray(size * size) {
                if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }

    companion object {
        /**
         * The constructor is private, so this factory is the only way to get an instance.
         */
        fun newInstance(context: Context): MyQRCreator {
            return MyQRCreator(context)
        }
    }
}
