// Stand-in for the HiChip camera SDK (com.hichip, not served by any registry): only the members this app calls.
// No native camera engine: cameras never come online, commands reach no device.
package com.hichip.content;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Command payloads: the fields are packed as little-endian 32-bit (or 16-bit where declared short) values in order. */
public class HiChipDefines {

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static class HI_P2P_S_PTZ_CTRL {
        public static byte[] parseContent(int u32Channel, int u32Ctrl, int u32Mode, short u16Speed, short u16Step) {
            return buffer(16).putInt(u32Channel).putInt(u32Ctrl).putInt(u32Mode).putShort(u16Speed).putShort(u16Step).array();
        }
    }

    public static class HI_P2P_S_TIME_PARAM {
        public static byte[] parseContent(int year, int month, int day, int hour, int minute, int second) {
            return buffer(24).putInt(year).putInt(month).putInt(day).putInt(hour).putInt(minute).putInt(second).array();
        }
    }

    public static class HI_P2P_S_MD_AREA {
        public int u32Area;
        public int u32Enable;
        public int u32X;
        public int u32Y;
        public int u32Width;
        public int u32Height;
        public int u32Sensi;

        public HI_P2P_S_MD_AREA(int u32Area, int u32Enable, int u32X, int u32Y, int u32Width, int u32Height, int u32Sensi) {
            this.u32Area = u32Area;
            this.u32Enable = u32Enable;
            this.u32X = u32X;
            this.u32Y = u32Y;
            this.u32Width = u32Width;
            this.u32Height = u32Height;
            this.u32Sensi = u32Sensi;
        }
    }

    public static class HI_P2P_S_MD_PARAM {
        public int u32Channel;
        public HI_P2P_S_MD_AREA struArea;

        public HI_P2P_S_MD_PARAM(int u32Channel, HI_P2P_S_MD_AREA struArea) {
            this.u32Channel = u32Channel;
            this.struArea = struArea;
        }

        public byte[] parseContent() {
            return buffer(32).putInt(u32Channel).putInt(struArea.u32Area).putInt(struArea.u32Enable)
                    .putInt(struArea.u32X).putInt(struArea.u32Y).putInt(struArea.u32Width).putInt(struArea.u32Height)
                    .putInt(struArea.u32Sensi).array();
        }
    }

    public static class HI_P2P_S_AUDIO_ATTR {
        public int u32Channel;
        public int u32Enable;
        public int u32Stream;
        public int u32AudioType;
        public int u32InMode;
        public int u32InVol;
        public int u32OutVol;

        /** Reads the seven fields from a reply payload (missing trailing fields stay 0). */
        public HI_P2P_S_AUDIO_ATTR(byte[] data) {
            ByteBuffer b = ByteBuffer.wrap(data == null ? new byte[0] : data).order(ByteOrder.LITTLE_ENDIAN);
            int[] v = new int[7];
            for (int i = 0; i < v.length && b.remaining() >= 4; i++) {
                v[i] = b.getInt();
            }
            u32Channel = v[0];
            u32Enable = v[1];
            u32Stream = v[2];
            u32AudioType = v[3];
            u32InMode = v[4];
            u32InVol = v[5];
            u32OutVol = v[6];
        }

        public static byte[] parseContent(int u32Channel, int u32Enable, int u32Stream, int u32AudioType, int u32InMode,
                                          int u32InVol, int u32OutVol) {
            return buffer(28).putInt(u32Channel).putInt(u32Enable).putInt(u32Stream).putInt(u32AudioType)
                    .putInt(u32InMode).putInt(u32InVol).putInt(u32OutVol).array();
        }
    }
}
