/*
 * Supplies the current time as an XMLGregorianCalendar for request timestamps, logging and
 * returning null when no DatatypeFactory can be created.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.tools;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EDateTool {
    private static Logger logger = LoggerFactory.getLogger(EDateTool.class);

    private static final String[] messages = new String[]{
        /*0*/"",
        /*1*/""
    };

    public static XMLGregorianCalendar getCurrentDtGreg() {
        // Holds the current instant in the default time zone.
        GregorianCalendar GregCal = new GregorianCalendar();
        DatatypeFactory dFactory = null;
        try {
            dFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            logger.error(messages[0], e);
        }
        // This covers the caught configuration error, so callers must handle a null result.
        if (dFactory == null) {
            logger.error(messages[1]);
            return null;
        }
        return dFactory.newXMLGregorianCalendar(GregCal);
    }
}
