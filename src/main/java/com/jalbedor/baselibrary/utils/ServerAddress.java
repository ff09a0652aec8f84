package com.jalbedor.baselibrary.utils;

import java.net.URI;

/**
 * One setting for every server address the code names: the system property "server.address"
 * (for example http://127.0.0.1:8089). When it is set, an address keeps its path and query and
 * goes to that server; when it is not, the code's own address stands.
 */
public final class ServerAddress {
    public static final String PROPERTY = "server.address";

    private ServerAddress() {
    }

    public static String of(String address) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || address == null || address.isEmpty()) {
            return address;
        }
        URI uri = URI.create(address);
        String rest = address.substring(address.indexOf(uri.getRawAuthority()) + uri.getRawAuthority().length());
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
    }
}
