package Maths;

import Ui.ControlPoint;
import Ui.Curve;
import Ui.CurvePanel;

import java.io.Serializable;
import java.util.Vector;

public class Polynom implements Serializable{

    // the degree of the curve
    int degree;
//the knots
    public double[][] knots;
//the controlpoints in array format
    protected double[][] controlp;
   
//normalised parameter lengths of the segments
    public double[] h;

    public int dimension=2;

    public static int number_drawing_points=100;
    
  protected int minimal_degree=2;

public Curve curve;

public Polynom (Vector controlp,int deg) {
     //  controlp vector, on a curve of its own
     new Curve(controlp, this, null, CurvePanel.EUCLIDIAN, deg, null).setAdditionalMultiplicity();
     Init_Knots_ControlPoints_Degree(controlp);

    }

public Polynom () 
{
}

/**
 * Builds a triangular table in P; the value at the curve parameter ends up at P[degree][degree].
 * Only the first degree+1 entries of c are read.
 */
public double[][] deBoor(double[] c, double gamma, double[] t) {
     
    double[][] P=Init_Matrix(degree+1,degree+1);
     
	int i, j;
	double alpha;

	/**
	 * Copy control points into P matrix to work with. This is a bit
	 * inefficient, but worth it in the long run.
	 */
	for (i = 0; i <= degree; i++) {
	     P[i][0] = c[i];
	}     
     /** This is the De Boor algorithm. Compute a series of alphas and apply
	linear interpolation before proceeding to the next level. */ 
	for (j = 1; j <= degree; j++) {
	    for (i = j; i <= degree; i++) {
		alpha = Alpha(i, j, gamma, t);		
		P[i][j] = (1.0 - alpha) * P[i - 1][j - 1] + alpha * P[i][j - 1];
	    }
	}
	return P;
	}

public int Position(double tmp_gamma,double[] knots) {
	int i, pos;

	// Finds the first knot greater than tmp_gamma; a value past the last knot returns -1, and one
	// below the first knot also returns -1.
	for (i = 0; (i < knots.length) && (tmp_gamma >= knots[i]); i++);

	pos = -1;
	if (i < knots.length) pos = i - 1;
	return pos;
}

/**
 * Uses the parameter itself as the interpolation weight, so on [0,1] the table is the de Casteljau
 * scheme for a Bezier curve; the knot vector t is not consulted here.
 */
protected double Alpha( int i, int j,  double gamma, double[] t) {
	return gamma;
}
     
public  boolean deg_change( int new_deg)
    {   
      
	    curve.CalculateDrawPoints();
	
	return true;
	}         

public void pm(double[] C)
  {
     int m=C.length;
	for (int i=0;i<m;i++)
	   {
	       System.out.println(C[i]);
	   	 System.out.print(" ");
	   }

  }

public void pm(double[][] C)
  {
     int m=C.length;
     int n=C[0].length;
	for (int i=0;i<m;i++)
	   {
	   	for (int j=0;j<n;j++)
	   	{    
	   		System.out.print(C[i][j]);
	   		System.out.print(" ");
	   	}System.out.println();
	   }
	 System.out.println();
	 System.out.println();
  }

public void pm(int[][] C)
 {
    int m=C.length;
    int n=C[0].length;
	for (int i=0;i<m;i++)
	{   
		for (int j=0;j<n;j++)
		{    
			System.out.print(C[i][j]);
			System.out.print(" ");
		}System.out.println();
	}
 }

public double[][] GiveControlPoints() {
		return controlp;
	}

protected int[][]  Double2Int( double[][] D)
  {
   int m = D.length;
   int n = D[0].length;
   int [][] C=new int[m][n]; 
      
  	// fill C
   for (int i=0;i<m;i++)
      { for (int j=0;j<n;j++)
        { C[i][j]=(int) D[i][j]; 
        }
     }
   return C;
  }

protected double[] ScalarProduct(double lambda,double[] a)
  {
   int i,n=a.length;
   double[] C=new double[n];

	for (i=0;i<n;i++) C[i]=lambda*a[i];
            
   return C;
   } 

protected double[] VectorSum(  double[] a,double[] b, int sign)
   {
   int i,n=a.length,n2=b.length;
   double[] C=new double[n];
         
	if (n==n2) 
	{ for (i=0;i<n;i++)
	    C[i]=a[i]+sign*b[i];
         } // inner loop
   else System.out.println("not of equal length !");
   return C;
   }
 
 protected double VectorProduct(  double[] a,double[] b)
  {
   int i,n=a.length,n2=b.length;
   double  C=0.0,pos=0.0,neg=0.0,val;
         
	if (n==n2) 
	{ for (i=0;i<n;i++)
        { val=a[i]*b[i];
          // Positive and negative terms are summed separately before being combined.
          if (val>=0.0) pos=pos+val;
          else neg=neg+val;
        }  
        C=pos+neg; // inner loop
   }else System.out.println("not of equal length !");
   return C;
   }
  
public double VectorNorm(double[] a)
  {
     double result=0.0;
     int i,n=a.length;
     for (i=0;i<n;i++)  result=result+Math.pow(a[i],2);
     result=Math.sqrt(result);
     return result;
           
  }         
        
 protected double[][] Transpose( double[][] a)
  {
   int i,j,m=a.length,n=a[0].length;
   double[][] M=new double[n][m];
   
   for (i=0;i<m;i++)
      for (j=0;j<n;j++)
          M[j][i]=a[i][j];
     
	return M;
  }
    
    // ratio of the sine of the angle between the two vectors to the angle itself
   
     protected double ComputeC( double[] tmp_point,double[] sum_p)
      {
       double result=0.0;
       double angle;
       double C=VectorProduct(tmp_point,sum_p); //precalculate
       double D=VectorProduct(tmp_point,tmp_point)*VectorProduct(sum_p,sum_p);
       // This is sin squared of the angle, since C squared over D is cos squared.
       double  root=1.0-Math.pow(C,2)/D;
       
       // parallel vectors: the ratio's limit, 1 for one direction and 0 for opposite ones
       if (root<=0.0) return (C>0.0) ? 1.0 : 0.0;
       else 
        {  if (root>0.0) 
         { root=Math.sqrt(root);
           result=root/Math.asin(root);
           if (C<0.0) 
             {  angle=Math.PI-Math.asin(root);
                result=root/angle;
             }
         }   
                     
       }
        return result;
        }                   
    
    public static void ChangeNrDrawPoints(int new_number)
    { number_drawing_points=new_number;    
    }
    
    public void ControlPoints_vector2ControlPoints_array( Vector cpoints)
   {
   	int n=cpoints.size();    // vector with 1 dim controlpoints
   	// Each control point occupies multiplicity consecutive columns, so the array is widened by the
   	// extra copies the curve reports beyond one per point.
   	int sum_n=n+curve.additional_multiplicity;  // with the points with higher multiplicity
   	int i,l;
   	int number=0;
   	ControlPoint tmppoint=null;
   	// knots have to be set in extra methods
   	controlp=new double[dimension][sum_n];
   	for (i=0;i<n;i++)
   	   { tmppoint=(ControlPoint) cpoints.elementAt(i);
   		 for (l=1;l<=tmppoint.multiplicity;l++)
   		   {controlp[0][i+l-1+number]=tmppoint.x; 
   		    controlp[1][i+l-1+number]=tmppoint.y; 
   		   }
   		   // Shifts later points right by the extra copies just written; a point with multiplicity
   		   // 3 pushes every following point two columns further on.
   		   number=number+tmppoint.multiplicity-1;
   	    }
   }

      
public void Init_Knots_ControlPoints_Degree (Vector cpoints)
    {
    	ControlPoints_vector2ControlPoints_array(cpoints);
   		//			recalculate degree
					
   		setDegree();
   		
   		curve.setDegree(degree);
    	// With degree below 1 or too few columns for the degree, the segment endpoints are set to
    	// -1 in every dimension and no parameterisation is done.
    	if ((degree<1)||(controlp[0].length<=degree))
    	{ 
    	     int[][] D=new int[dimension][1];
    	     for (int k=0;k<dimension;k++) D[k][0]=-1;
    	     curve.curvesegmentpoints=D;
    	 }
    	
    	else
    	{ Parameterise();
       	 curve.curvesegmentpoints=CalculateCurvesegments();
      	
    	}
  }
     public int [][] GiveDrawPoints(Vector Controlpoints) 
	{   
  	    Init_Knots_ControlPoints_Degree(Controlpoints);
		return GiveDrawPoints();
	}  	

  
     public int [][] CalculateCurvesegments()
    /** This has to be overwritten by nonpolynomials.
       Returns the first and last control point as integer points. */
   {
   	int i;
   	double[][] param=new double[dimension][2];    
   	for (i=0;i<dimension;i++)
   	{
   	   param[i][0]= controlp[i][0];   // first controlpoint
   	   param[i][1]= controlp[i][controlp[0].length-1]; //last
   	}
   	return Double2Int(param);
  }

    // calculate h and the knots from the control points
    public void Parameterise()
    {
   	 int i,v=controlp[0].length;
   	 
   	 // Row 0 holds the cumulative parameter values and row 1 a weight of 1.0 for each knot.
   	 knots=new double[2][v];  // parameters as knots begin with [0]
   	 
	 h=Calculate_h(controlp);
	  
	 // set knots
   	 knots[0][0]=0.0;   // first knot is becoming 0 , parameterised
     knots[1][0]=1.0;
   	 for (i=1;i<v;i++)
   	   {
   	     // Because h is normalised to sum 1, the last knot ends at 1.0; h = {0.25, 0.75} gives
   	     // knots 0, 0.25, 1.0.
   	     knots[0][i]=knots[0][i-1]+h[i-1];  // parameterised
   	     knots[1][i]=1.0;
       }
   	  
 }     
    // calculate h[i], the parameter length of segment [i],
    // according to the parameterisation mode of the curve
    protected double[] Calculate_h( double[][] controlpoints)
    {
   	 int i=0,k;
     
   	 // One value per segment, so v control columns give v-1 entries.
   	 int m=controlpoints[0].length-1; // one h value for every segment
   	 double divisions=0.0;
     double[] h=new double[m];
     double[] tmp_point;
     
   	 switch (curve.GiveParamMode())
   	 {
   	 	
   	case CurvePanel.EUCLIDIAN :    // chord length parameterisation 
     		for (i=0;i<m;i++)
     		{ double h_points=0.0;
     		  for(k=0;k<dimension;k++)
     		   { h_points+=Math.pow(controlpoints[k][i+1]-controlpoints[k][i],2);   
     		   }
     		   
     		   h[i]=Math.sqrt(h_points);
     		   divisions=divisions+h[i];
     		}   
     	 break;
     case CurvePanel.CENTRIPETAL :    // square root of the chord length
     	for (i=0;i<m;i++)
     	{ double h_points=0.0;
     	for(k=0;k<dimension;k++)
     	{ h_points+=Math.pow(controlpoints[k][i+1]-controlpoints[k][i],2);   
     	}
     	
     	// The fourth root of the squared distance, i.e. the square root of the chord length; a
     	// chord of 16 gives 4.
     	h[i]=Math.sqrt(Math.sqrt(h_points));
     	divisions=divisions+h[i];
     	}   
     	 break;
     	    case CurvePanel.ARCLENGTH :
    // angle dependant
      double[] sum_p;
      // With fewer than two segments h keeps its zeros, and dividing by a zero sum later makes
      // every entry NaN.
      if (m>=2)
      {    double C,C1,C2;
        double[][] tmp_points=Transpose(controlpoints); // for storing the k points, they are of dim 2
        double[][] tmpk=new double[m+2][dimension];
       	double lambda=1.3;
	
		// the k values
		for (i=1;i<m+1;i++)
		{
		  tmpk[i]=VectorSum(tmp_points[i],tmp_points[i-1],-1);
		 
		} 
	  // A closed curve wraps the neighbouring difference vectors around; an open one reflects the
	  // second vector about the first (and the second last about the last) to make a virtual
	  // neighbour at each end.
	  if (curve.closed)
	  { 
              tmpk[0]=tmpk[m];
	      tmpk[m+1]=tmpk[1];	  
	  }else 
	  {	   tmpk[0]=VectorSum(ScalarProduct(2,ScalarProduct(VectorProduct(tmpk[1],tmpk[2])/VectorProduct(tmpk[1],tmpk[1]),tmpk[1])),tmpk[2],-1);
	       tmpk[m+1]=VectorSum(ScalarProduct(2,ScalarProduct(VectorProduct(tmpk[m],tmpk[m-1])/VectorProduct(tmpk[m],tmpk[m]),tmpk[m])),tmpk[m-1],-1);
	  }         

		// the h values 
		for (i=1;i<=m;i++)
		{ // take the angle to define parameterisation
		  // here we just compute the c value
		  // the length is now depending on the angle
		   
		  tmp_point=VectorSum(tmpk[i-1],tmpk[i],1);
		  sum_p=VectorSum(tmpk[i],tmpk[i+1],1); // finding the bisecting
		   
		  C1=ComputeC(tmpk[i-1],tmp_point);
		  C2=ComputeC(sum_p,tmpk[i+1]);
		  C=0.5*(C1+C2);
		  // C near 1 leaves the chord length almost unchanged; a smaller C shortens the segment by
		  // lambda*(1-C).
		  h[i-1]=VectorNorm(tmpk[i])*(1+lambda*(C-1));
		  divisions=divisions+h[i-1];
		}
	}    	
	break;      
	
	case CurvePanel.CONSTANT :    // uniform parameterisation B-splines
   	  for (i=0;i<m;i++)  
          { h[i]=1;
            divisions=divisions+h[i];     
	  } 
      	 break;  
     	 // An unknown mode leaves h at zero, so the normalisation below yields NaN for every
     	 // segment.
     	 default :
     	 break;
           
    	}
     // normalise h to total sum=1(totaldivision)
          
    	  for (i=0;i<m;i++)
    	   { h[i]=h[i]/divisions; 
    	  }
    	 return h;     
 	}

public void MoveControlPoints(int [] amount)
  { // amount is [dimension]
   int i,j,n=controlp[0].length;
   for (i=0;i<n;i++)
    {for (j=0;j<dimension;j++)
      {controlp[j][i]=controlp[j][i]+amount[j];  
      }
    }
   }
   
   public Polynom Clone()
   {
       // Returns a fresh empty instance without curve, degree or points.
       return new Polynom();
   }

   protected void setDegree()
   {
   	degree=controlp[0].length-1;
   }	       



    
public double[] Evaluate (double t) { // evaluates the curve at parameter t
    	double[] result=new double[2];
    	double[][] P;
	// A missing control or knot array gives the origin instead of throwing.
	try{ for (int k=0;k<dimension;k++)
    	 {
    	 	P=deBoor(controlp[k],t,knots[0]);
    	 	result[k]=P[degree][degree];
    	 }
    	} catch( NullPointerException a)
         { 
    	  result[0]=0.0; result[1]=0.0;
           System.out.println(" no knots"); 
         }
    	return result;
   }

    
	public int  GiveDimension()
    { return dimension;
    }
    
	public  int[][] GiveDrawPoints() {
    
		int j;
		double t;
		int[][] q = new int[dimension][number_drawing_points+1];
	
		double[] P;
		
	 for (int k=0;k<=number_drawing_points;k++)
	  {         t = (double) k / (double) number_drawing_points;
		    // Curves whose degree is below minimal_degree draw every sample at the origin.
		    if (degree>=minimal_degree) P=Evaluate(t);
		    else {P=new double[2];P[0]=0.0; P[1]=0.0;}
	            // The cast truncates toward zero, not rounding.
	            for (j=0;j<dimension;j++) q[j][k]=(int) P[j];
	  }
	return q;
	}

	protected double[][] Init_Matrix(int m,int n)
    {
   	double[][] C=new double[m][n];
      int i,j;

	for (i=0;i<m;i++)
	  for (j=0;j<n;j++)
	    C[i][j]=0.0;
    
   	return C;
   }

  
  }
