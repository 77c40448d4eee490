/*
 * Checks how MIApiError turns the faultMessage that Gson parses from an AuthenticateResponse body
 * into an ErrorCode. Session fault codes keep their text as errorCode. Consent codes map to their
 * CDM constants. Any other code becomes UNKNOWN, with the backend's message kept.
 */
package de.jaltavo.core.common.data.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import de.jaltavo.core.common.internal.data.network.api.model.responses.AuthenticateResponse;

import org.junit.Test;

public class MIApiErrorTest {

    private static MIApiError faultOf(String json) {
        return new MIApiError(new Gson().fromJson(json, AuthenticateResponse.class).faultMessage);
    }

    private static ErrorCode codeOf(String code) {
        // The code is wrapped in a minimal fault body with message "m". For example, "COM-00001"
        // gives {"faultMessage":{"code":"COM-00001","message":"m"}}.
        return faultOf("{\"faultMessage\":{\"code\":\"" + code + "\",\"message\":\"m\"}}").getCode();
    }

    @Test
    public void sessionFaultsBecomeTheReloginCodes() {
        String[] relogin = {"COM-00001", "COM-00002", "COM-00003", "COM-00004", "COM-00005", "LOY-00243"};
        for (String code : relogin) {
            // the app asks for a new login when the code matches COM-0000[1-5]|LOY-0024[378]
            assertEquals(code, codeOf(code).errorCode);
        }
        // Lower-case input still maps to COM00001, so the code is matched without regard to case.
        assertEquals(ErrorCode.COM00001, codeOf("com-00001"));
    }

    @Test
    public void consentFaultsBecomeTheConsentCodes() {
        assertEquals(ErrorCode.CDM00010, codeOf("CDM-00010"));
        assertEquals(ErrorCode.CDM00054, codeOf("CDM-00054"));
    }

    @Test
    public void unknownFaultsBecomeUnknownAndKeepTheBackendText() {
        MIApiError error = faultOf("{\"faultMessage\":{\"code\":\"XYZ-1\",\"message\":\"backend text\"}}");
        assertEquals(ErrorCode.UNKNOWN, error.getCode());
        assertEquals("backend text", error.getOriginMessage());
        // A body without faultMessage leaves the field null.
        assertNull(new Gson().fromJson("{\"token\":\"t\"}", AuthenticateResponse.class).faultMessage);
    }
}
