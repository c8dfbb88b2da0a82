package com.prirolix.sousoustore.kjb.zxing;


public class QRCodeCaptureActivity {
}
