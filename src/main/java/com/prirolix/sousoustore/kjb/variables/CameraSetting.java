package com.prirolix.sousoustore.kjb.variables;


public class CameraSetting {
}
