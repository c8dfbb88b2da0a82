package com.prirolix.sousoustore.kjb;


public class DatabaseManager {
}
