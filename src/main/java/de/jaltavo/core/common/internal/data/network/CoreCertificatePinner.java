/*
 * Builds the public-key pins that an OkHttp client uses to accept or reject TLS servers for a
 * fixed list of host patterns. A single static factory chains add calls on a
 * CertificatePinner.Builder and returns the built pinner, and the class holds no state and can't
 * be instantiated. The pins take effect only once a caller hands the result to
 * OkHttpClient.Builder.certificatePinner. Any host that matches none of the patterns here is not
 * pinned at all, and its connections rely on ordinary certificate validation alone.
 */
package de.jaltavo.core.common.internal.data.network;

import okhttp3.CertificatePinner;

/**
 * Has no fields; the pins live only inside the pinner each createPinner call returns, so changing
 * them means editing the chain below and rebuilding.
 */
public class CoreCertificatePinner {

    private CoreCertificatePinner() {
        //prevent instantiation
    }

    /**
     * Each call builds a new pinner from the same fixed list. During a handshake, OkHttp gathers
     * every pin whose pattern matches the hostname and accepts the connection only if some
     * certificate in the already validated chain has a public key whose SHA-256 hash,
     * base64-encoded after the "sha256/" prefix, equals one of them; otherwise the call fails with
     * SSLPeerUnverifiedException. The check runs after normal trust validation, so a matching pin
     * can't make an untrusted certificate acceptable. Each pin must start with "sha256/" or
     * "sha1/" and hold valid base64, or add throws IllegalArgumentException when this method runs.
     */
    public static CertificatePinner createPinner() {
        // Several pins for one host let any one of several keys pass, and pins from exact and
        // wildcard patterns are merged, so a host can be satisfied by entries from both. A "*."
        // pattern covers exactly one label: "*.rewards-de.example" matches
        // "aktionen.rewards-de.example" but neither the bare domain nor
        // "services-ext.dev1.rewards-de.example". Bare domains and deeper hosts are therefore
        // covered only by their own entries. Repeating a host and pin pair adds nothing to the
        // check, while removing every pin that matches a server's chain makes all requests to that
        // host fail.
        return new CertificatePinner.Builder()
                .add("services-ext.rewards-de.example", "sha256/5tSGvyvYfJE/scXC2TU+xGc/84LdM9HN4AiB7m1ACnA=")
                .add("services-ext.rewards-de.example", "sha256/krsq5l6D6Ms9ajzFiH02h6/F8vPr9hSHqfTQif6jf38=")
                .add("*.test1.rewards-de.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("*.test2.rewards-de.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("*.test3.rewards-de.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("*.rewards-de.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
                .add("*.rewards-de.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")

                .add("aktionen.rewards-de.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("dev.points-portal.example", "sha256/A0ZPmsP8PrOMvj9kbNw+LEkNy1t2XFVFSnEHMNVLd1A=")
                .add("services-ext.rewards-de.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("services-ext.rewards-de.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
                .add("services-spgext.rewards-de.example", "sha256/5tSGvyvYfJE/scXC2TU+xGc/84LdM9HN4AiB7m1ACnA=")
                .add("services-spgext.rewards-de.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
                .add("aktionen.rewards-de.example", "sha256/XssSf3AX7uEIqxMDWgrY1qqtVvWU9OyR2qH0XIfPeXo=")
                .add("togo.rewards-net.example", "sha256/eAI/0U1pS0EuD2S0egV3ap5+1Crw/TX9cMYzoJ/tS3I=")
                .add("togo.rewards-net.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("services-ext.dev1.rewards-de.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("services-ext.dev1.rewards-de.example", "sha256/Kae/GA+g6+0nsYQ7P5k+rlnACz4ecJPpvsgCf5bQc2Q=")
                .add("*.dev1.rewards-de.example", "sha256/YOObaYeHpJ/OKpRDc/U7LYQNECY7dHMlEAXOKZ9K4Yo=")
                .add("*.rewards-de.example", "sha256/j5NIdQSJ6GZAEQlSqGKjD0annfEphx4H3UnBR3ChWYc=")
                .add("*.rewards-de.example", "sha256/NcKBNmliu7QII2qe2XOIYeCjPNw5kguWMeYGGkgl4eY=")
                .add("aktionen.rewards-de.example", "sha256/OMjuI6yScBGgCXGfA28Cl5zlmgrGOAlRNHnRCbzsWhc=")
                .add("aktionen.rewards-de.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")

                .add("aktionen.rewards-de.example", "sha256/BQ1f/MZ3XwN8G/nvImtlGG3ZldUnkE/Rbr1hhP6SMpM=")
                .add("*.test1.rewards-de.example", "sha256/bgf7kYMb2hxng6W84VcQMmV1gz0mRk+GCy1lT4AkvXc=")
                .add("*.test2.rewards-de.example", "sha256/P0m805wNryCnp1EeqWWI3eIraapu/F5jGK9+UEX1USo=")
                .add("*.test3.rewards-de.example", "sha256/S7+zH9f3clfUmGw0B9dFNN8PGrgYD9k7oShBysmsJK0=")
                .add("e1et-m.loyalty-us.example", "sha256/jZBt8H6OPFnY4C9ZgxnL+AQKrYO+vQMFOqWx/9TOFag=")
                .add("e1et-cdn2.loyalty-us.example", "sha256/IuG/kJzDuN1b8S7hFwkJXxE76ZwnLzIepXRYVuA8otc=")
                .add("images.loyalty-us.example", "sha256/X4uU9rxFPIItfXA8LBFiDdj7HM7zNeaCqZpB3mpT5Ew=")
                .add("cdn2.loyalty-us.example", "sha256/mKv8yprYd2N7m5rE028ep6pi2eOuNjRY+jcXPYt2VHQ=")
                .add("m.loyalty-us.example", "sha256/N/Gyuv+pL8cBlqSAfp574XzU0BLEsTNdfDGg4wMQ/SI=")
                .add("m.loyalty-us.example", "sha256/gMxWOrX4PMQesK9qFNbYBxjBfjUvlkn/vN1n+L9lE5E=")
                .add("images.loyalty-us.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
                .add("cdn2.loyalty-us.example", "sha256/gMxWOrX4PMQesK9qFNbYBxjBfjUvlkn/vN1n+L9lE5E=")
                .add("e1et-m.loyalty-us.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
                .add("e1et-cdn2.loyalty-us.example", "sha256/6m4uJ26w5zoo/DLDmYNWG1dWpZ8/GSCPe6SBri8Euw0=")
                .add("e1et-mobile.rewards-it.example", "sha256/Q1Ir2CT0dtN6zbXdCeSl5pU0toDMCIEQotRjLmGndlU=")
                .add("e1et-mobile.rewards-it.example", "sha256/RvmgZABjCF27tKgrhX0+R8pl0aE5RLqkHhV09H+hJAI=")
                .add("e1et-mobile.rewards-it.example", "sha256/Q1Ir2CT0dtN6zbXdCeSl5pU0toDMCIEQotRjLmGndlU=")
                .add("mobile.rewards-it.example", "sha256/yl2HK7ZydMdsDngnVSxrlrR1REkCWa4oVbxszfnVc8g=")
                .add("images.rewards-it.example", "sha256/zNIbB2T2tOKRIsHs3MU8d5SrY2bu/7g+YS6XxQV07Oo=")
                .add("images.rewards-it.example", "sha256/GhvcRn2drtoiDuPXlsVT57QfJbur6KBDGP+K0y+pdos=")
                .add("*.rewards-it.example", "sha256/RvmgZABjCF27tKgrhX0+R8pl0aE5RLqkHhV09H+hJAI=")
                .add("mobile.rewards-it.example", "sha256/aPlQQ694NQyc9PAhXYmD3mM2fPNOJnKLO9HiwebsH84=")
                .add("mobile.rewards-it.example", "sha256/nCxRdRTlasx49bwEzIb3Hv3x5tBNxyzHw736OqrsBXk=")
                .add("mobile.rewards-it.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("mobile.rewards-it.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("mobile.rewards-it.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
                .add("images.rewards-it.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("images.rewards-it.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
                .add("*.rewards-it.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("e1et-mobile.rewards-it.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")


                .add("e1et-mobile.rewards-mx.example", "sha256/D8FEYlGg+cEISaBqUatpZprn3KpkNyVWO5EQvHK0xj4=")
                .add("*.rewards-mx.example", "sha256/D8FEYlGg+cEISaBqUatpZprn3KpkNyVWO5EQvHK0xj4=")
                .add("images.rewards-mx.example", "sha256/+Cm3RzUpkhZQVt3KtoiV/sguI97zRZrTUWyXKJDTxKI=")
                .add("images.rewards-mx.example", "sha256/zX7GsfCfQOZHNzN3F0Tgk1gac+bBKIgbgGWJZgL3E5Q=")
                .add("e1et-images.rewards-mx.example", "sha256/buqXyq8T64XrmjKsBc5VEjY0S1i7I+5CnT84Mof94Cg=")
                .add("mobile.rewards-mx.example", "sha256/QwnzQh97cRH08/qdd+WhHYePYRdpZ6KQomFPpf4suQk=")
                .add("mobile.rewards-mx.example", "sha256/Ywxb+ABNZHQSvkV2RohsmWHYaRFQZihKBx//l38dsx8=")
                .add("mobile.rewards-mx.example", "sha256/Jac/nhqK/OO1OEpdLy/O0hONMbstxXazPxwHqsEMEnk=")
                .add("mobile.rewards-mx.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("e1et-mobile.rewards-mx.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("*.rewards-mx.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("images.rewards-mx.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("images.rewards-mx.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
                .add("e1et-images.rewards-mx.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("mobile.rewards-mx.example", "sha256/9n0izTnSRF+W4W4JTq51avSXkWhQB8duS2bxVLfzXsY=")
                .add("mobile.rewards-mx.example", "sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")

                .add("*.paymorrow.net", "sha256/4RwwRJPpGFU7mC/asGu4BBL102vsPsI5basl7JpARG0=")
                .add("*.paymorrow.net", "sha256/Fbr/5aSOo4KRal8YE49t4lc76IOnK/oto9NWV1cSKWM=")
                .add("paymorrow.net", "sha256/+EPDTgqHjsz3jsD9i7HD52KEaZbrbmtIKiXn6Cn+dEs=")
                .add("paymorrow.net", "sha256/Fbr/5aSOo4KRal8YE49t4lc76IOnK/oto9NWV1cSKWM=")
                .add("*.paymorrow.net", "sha256/+EPDTgqHjsz3jsD9i7HD52KEaZbrbmtIKiXn6Cn+dEs=")
                .build();
    }
}
