package com.pelvitro.nurseexam;

import com.pelvitro.nurseexam.config.API;

import stubserver.StubServer;

/** The server stand-in of this sandbox, started once, and the app's base addresses set to it. */
public class TestServer {
    public static StubServer server;

    public static void ensure() {
        if (server == null) {
            server = StubServer.start();
        }
        API.HTTP = server.http();
        API.HTTPZB = server.httpzb();
    }
}
